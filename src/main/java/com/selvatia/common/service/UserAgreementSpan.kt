package com.selvatia.common.service

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the service page with params set to 0, which ServiceActivity treats as the user agreement,
 * and draws the span in the link color with no underline.
 */
class UserAgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ARouter.getInstance()
            .build("/common/service")
            .with(Bundle().apply {
                putInt("params", 0)
            }).navigation()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
