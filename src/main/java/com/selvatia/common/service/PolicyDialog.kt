/*
 * Shows a consent dialog whose body links to the privacy policy and user agreement pages, and
 * which neither an outside touch nor the back key can close. The binding is inflated in
 * onCreateView, filled in onViewCreated, and its window is set to 80% of the screen width on every
 * resume. The binding receives the dialog as its viewModel, and clickNo and clickYes forward
 * BUTTON_NEGATIVE or BUTTON_POSITIVE to the listener given to setOnButtonClick.
 */
package com.selvatia.common.service

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import java.text.MessageFormat

import com.selvatia.art.base.BaseDialog

import com.selvatia.common.R
import unnamed.DialogClickHandler
import unnamed.PolicyDialogBinding

class PolicyDialog : BaseDialog(), DialogClickHandler {

    /**
     * Null until onCreateView runs, so every use goes through a safe call.
     */
    private var mBinding: PolicyDialogBinding? = null
    /**
     * Stays null until setOnButtonClick is called, and button clicks report to no one before then.
     */
    private var mOnButtonClick: OnButtonClickListener? = null

    override fun isTransparent() = true

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = PolicyDialogBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        val screenPercent = 0.8f
        // Uses the device display metrics, so a 1080 px wide screen gives an 864 px wide dialog;
        // the height wraps the content.
        val displayMetrics = Resources.getSystem().displayMetrics
        val width = (displayMetrics.widthPixels * screenPercent).toInt() // 设置宽度

        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.tvTitle?.text = MessageFormat.format("{0}{1}", resources.getString(R.string.policy_title), resources.getString(R.string.app_name))

        val content = SpannableStringBuilder()
        content.append(getString(R.string.txt_policy_tips_two))

        // The links sit at fixed character offsets 7 to 13 and 14 to 20 of the tips string, so any
        // edit or translation of it must keep both link phrases at those positions. If the string
        // is shorter than 20 characters, setSpan throws.
        content.setSpan(PrivacySpan(), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(UserAgreementSpan(), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding?.tvContent?.text = content
        content.setSpan(ForegroundColorSpan(Color.parseColor("#f94522")), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置颜色
        content.setSpan(ForegroundColorSpan(Color.parseColor("#f94522")), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置颜色

        mBinding?.tvContent?.apply {
            // LinkMovementMethod routes taps on the text to the ClickableSpans, so without it
            // neither link would react.
            movementMethod = LinkMovementMethod.getInstance()
            text = content
        }


        // Lets the layout reach this dialog's clickNo and clickYes handlers.
        mBinding?.viewModel = this

        // 设置背景色透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true for the back key consumes it, so back cannot close the dialog, while
        // other keys pass through.
        dialog?.setOnKeyListener { _, keyCode: Int, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * Dismisses before notifying, and dismissAllowingStateLoss does not throw if the host state is
     * already saved.
     */
    override fun clickNo() {
        dismissAllowingStateLoss()
        mOnButtonClick?.onButtonClick(DialogInterface.BUTTON_NEGATIVE)
    }

    /**
     * Does not dismiss, so the listener must close the dialog when it needs to.
     */
    override fun clickYes() {
        mOnButtonClick?.onButtonClick(DialogInterface.BUTTON_POSITIVE)
    }

    fun setOnButtonClick(onButtonClick: OnButtonClickListener) {
        mOnButtonClick = onButtonClick
    }

    /**
     * As a fun interface it accepts a lambda, and which receives DialogInterface.BUTTON_POSITIVE
     * or BUTTON_NEGATIVE.
     */
    fun interface OnButtonClickListener {
        fun onButtonClick(which: Int)
    }

    companion object {
        fun create(): PolicyDialog {
            return PolicyDialog()
        }
    }
}
