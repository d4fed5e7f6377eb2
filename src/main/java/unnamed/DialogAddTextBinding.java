/*
 * Data-binding base for the add-text dialog layout, holding its input field, title and confirm
 * views and a handler variable. A generated subclass implements setViewModel, and the static
 * inflate methods build the binding from the layout with no parent and the given or default
 * binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the add-text dialog: an input field, a title and a confirm button, tied to an
 * DialogClickHandler.
 */
public abstract class DialogAddTextBinding extends SimpleBinding {
    public final EditText etInput;

    public final TextView tvConfirm;

    public final TextView tvTitle;

    /**
     * Handler most recently passed to setViewModel; it is null until then.
     */
    public DialogClickHandler mVm;

    public DialogAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText etInput, TextView tvTitle, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.tvTitle = tvTitle;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setViewModel(DialogClickHandler vm);

    public static DialogAddTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAddTextBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without attaching to a parent, so the caller must add the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.em_dialog_add_text, null, false, component);
    }
}
