/*
 * Shows an unlock prompt as a BaseDialog whose layout is inflated through a view binding in
 * onCreateView. onViewCreated wires the unlock button so that a tap closes the dialog before it
 * runs the callback given to setOnUnlockClick. The callback is read only at tap time, so it can be
 * set at any point before the user taps.
 */
package com.selvatia.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvatia.art.base.BaseDialog
import unnamed.UnlockShowBinding

/**
 *解锁弹窗
 **/
class UnlockShowDialog : BaseDialog() {

    companion object {
        fun create(): UnlockShowDialog {
            return UnlockShowDialog()
        }
    }

    private var binding: UnlockShowBinding? = null

    private var onDialogClickListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = UnlockShowBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // unlockButton is nullable in the binding, so a layout without it gets no click
            // handling at all.
            unlockButton?.setOnClickListener {
                // Unlike dismiss(), this dismissal does not throw when the host has already saved
                // its state.
                dismissAllowingStateLoss()
                onDialogClickListener?.invoke()
            }
        }
    }

    fun setOnUnlockClick(listener: (() -> Unit)?) {
        onDialogClickListener = listener
    }

    override fun isTransparent(): Boolean {
        return false
    }

}
