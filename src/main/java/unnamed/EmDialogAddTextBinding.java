package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of em_dialog_add_text: confirm calls the handler's clickYes, cancel its clickNo.
 * Slots: 0 root, 1 input, 2 title, 3 confirm, 4 cancel.
 */
public class EmDialogAddTextBinding extends DialogAddTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_input, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }

    private final TextView tvCancel;

    public EmDialogAddTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EmDialogAddTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        tvCancel = (TextView) bindings[4];
        bindRoot(root, null);
    }

    @Override
    public void setViewModel(DialogClickHandler vm) {
        mVm = vm;
        tvConfirm.setOnClickListener(vm == null ? null : v -> vm.clickYes());
        tvCancel.setOnClickListener(vm == null ? null : v -> vm.clickNo());
    }
}
