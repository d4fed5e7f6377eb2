package com.selvatia.art.widget;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvatia.art.R;
import com.selvatia.art.base.BaseDialog;

import unnamed.LogUtil;

/**
 * Loading spinner shown by BaseActivity.showLoadingWithTag; it is sized in onStart because the
 * dialog window only exists from then on.
 */
public class LoadingDialog extends BaseDialog {

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Square dialog whose side is 30% of the full screen width, truncated to int: for
            // example 1080 px wide gives 324 x 324.
            int side = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.3);
            // getDialog() can be null while detached; the catch below logs that case instead of
            // crashing.
            getDialog().getWindow().setLayout(side, side);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            LogUtil.d("LoadingDialog", "onStart error-> " + Log.getStackTraceString(e));
        }
    }

    /**
     * Returning false keeps BaseDialog's non-transparent handling; the transparent window
     * background is set separately in onStart.
     */
    @Override
    public boolean isTransparent() {
        return false;
    }
}
