/*
 * Builds the policy dialog binding: mapBindings fills a five-slot array for the title, content,
 * agree and disagree text views. The private constructor hands them to PolicyDialogBinding and
 * wires both buttons, and setViewModel swaps the handler the buttons call.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvatia.common.R;

/**
 * Binding the mapper builds for common_dialog_policy: agree calls clickYes, disagree clickNo.
 */
public class CommonDialogPolicyBinding extends PolicyDialogBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_agree, 3);
        sViewsWithIds.put(R.id.tv_disagree, 4);
    }

    public CommonDialogPolicyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CommonDialogPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        // Both listeners read mViewModel at click time, so a handler set after construction is
        // used, and a click before any handler is set does nothing.
        tvAgree.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.clickYes();
        });
        tvDisagree.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.clickNo();
        });
        bindRoot(root, null);
    }

    @Override
    public void setViewModel(DialogClickHandler viewModel) {
        mViewModel = viewModel;
    }
}
