/*
 * Shows a dialog fragment with one text field and confirm and cancel actions, and reports the
 * user's choice with the entered text to an optional OnButtonClickListener. The view is inflated
 * through DialogAddTextBinding, which gets this instance as its view model, so the layout reaches
 * clickYes and clickNo from DialogClickHandler. A text watcher keeps mText in step with the field,
 * and clickYes reads it when confirming. The window is set to 80% of the screen width on each
 * resume, and neither the back key nor an outside touch closes it.
 */
package com.selvatia.emotion.widget;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvatia.art.base.BaseDialog;

import unnamed.DialogAddTextBinding;
import unnamed.DialogClickHandler;
import unnamed.LogUtil;
import unnamed.TextWatcherAdapter;
import unnamed.ToastUtils;

/**
 * @description 表情配文字输入dialog
 */

public class AddTextDialog extends BaseDialog implements DialogClickHandler {
    public static AddTextDialog newInstance() {
        return new AddTextDialog();
    }

    private DialogAddTextBinding mBinding;
    private String mText;

    /**
     * 确定按钮监听
     *
     */
    @Override
    public void clickYes(){
        // Confirm proceeds only with non-empty text. mText stays null until the first text
        // change, so an untouched field also shows the toast.
        if(!TextUtils.isEmpty(mText)) {
            // Dismisses first, then notifies the listener. State loss is allowed, so dismissing
            // after the host has saved its state does not throw.
            dismissAllowingStateLoss();
            if (mOnButtonClick != null) {
                mOnButtonClick.onChoice(DialogInterface.BUTTON_POSITIVE, mText);
            }
        }else{
            ToastUtils.show("请为表情配上文字");
        }
    }

    /**
     * 取消按钮监听
     *
     */
    @Override
    public void clickNo(){
        // Unlike clickYes, this does not dismiss the dialog itself, and it passes mText even when
        // that is null or empty.
        if (mOnButtonClick != null) {
            mOnButtonClick.onChoice(DialogInterface.BUTTON_NEGATIVE, mText);
        }
    }

    private OnButtonClickListener mOnButtonClick;

    public void setOnButtonClick(OnButtonClickListener onButtonClick) {
        this.mOnButtonClick = onButtonClick;

    }
    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogAddTextBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the whole display width, not the parent's, so on a 1080 px wide screen the dialog
        // gets 864 px.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8F);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.setViewModel(this);

        if (getDialog() != null) {
            LogUtil.d("AddTextDialog", "onViewCreated dialog !=null ");
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setCanceledOnTouchOutside(false);
            // Returning true for every back-key event consumes it, so back neither cancels nor
            // dismisses the dialog.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }

        // Every edit overwrites mText. Clearing the field leaves it as "", which clickYes rejects
        // just like the untouched null.
        mBinding.etInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mText = s.toString();
            }
        });

    }

    /**
     * 点击事件
     */
    public interface OnButtonClickListener {
        void onChoice(int which, String text);
    }

}
