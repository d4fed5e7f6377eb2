/*
 * Opens the service page with params set to 1, which ServiceActivity reads as the privacy policy,
 * and draws the span in the link color with no underline.
 */
package com.selvatia.common.service

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

class PrivacySpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ARouter.getInstance()
            .build("/common/service")
            .with(Bundle().apply {
                putInt("params", 1)
            }).navigation()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
