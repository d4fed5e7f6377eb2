package com.selvatia.art.base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog base: a transparent dialog has no frame, its layout draws the whole dialog.
 */
public class BaseDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, hence the call in onCreate.
        setStyle(isTransparent() ? STYLE_NO_FRAME : STYLE_NO_TITLE, 0);
    }

    public boolean isTransparent() {
        return false;
    }
}
