/*
 * Shows the user agreement or the privacy policy in a WebView, chosen by contractType from the
 * "params" extra: 0 loads the agreement URL and 1 loads the privacy URL. mBinding is lateinit and
 * is assigned only in getLayoutId, so that method must run before initData or initViews touches
 * the binding. Links with a scheme other than http or https leave through ExternalLinkClient, and
 * the title bar's back button finishes the activity.
 */
package com.selvatia.common.service

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.selvatia.common.base.BaseFontActivity

import com.selvatia.common.R
import unnamed.BackPressHandler
import unnamed.CommonActivityServiceBinding
import unnamed.ServiceUrls

@Route(path = "/common/service")
class ServiceActivity : BaseFontActivity(), BackPressHandler {

    lateinit var mBinding: CommonActivityServiceBinding

    /**
     * Any value other than 0 or 1 loads no page, while the title still shows the privacy text.
     */
    @Autowired(name = "params")
    @JvmField
    var contractType = 0

    override fun initData(savedInstanceState: Bundle?) {
        // 对WebView进行初始化设置
        val webSettings: WebSettings = mBinding.webView.settings
        webSettings.javaScriptEnabled = false
        webSettings.allowFileAccess = false
        webSettings.pluginState = WebSettings.PluginState.ON
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        mBinding.webView.webViewClient = ExternalLinkClient()
        when (contractType) {
            0 -> {
                // A null URL leaves the WebView blank.
                ServiceUrls.userContractUrl()?.let { mBinding.webView.loadUrl(it) }
            }
            1 -> {
                ServiceUrls.privacyUrl()?.let { mBinding.webView.loadUrl(it) }
            }
        }
        mBinding.titleBar.setOnBackClickListener(this)
    }

    override fun initView() {
    }

    override fun initViews() {
        mBinding.titleBar.ivRight.visibility = View.GONE
        mBinding.titleBar.titleText.text = getStringRes(if (contractType == 0) R.string.user_contract else R.string.privacy)
    }

    override fun getLayoutId(): Int {
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_activity_service)
        // Sets the content view and stores the binding as a side effect, then returns 0.
        return 0
    }

    override fun onBackPressedClick() {
        finish()
    }
}
