/*
 * Keeps http and https pages inside the WebView and hands a URL with any other scheme to an app
 * that can view it.
 */
package com.selvatia.common.service

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class ExternalLinkClient : WebViewClient() {
    // http/https 链接留在当前 WebView 加载，其他协议的链接交给外部应用打开
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false
        }
        // A failed launch, such as when no app handles the scheme, is swallowed, and true is still
        // returned so the WebView does not try to load that URL itself.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            view.context.startActivity(intent)
        } catch (e: Exception) {
        }
        return true
    }
}
