/*
 * Abstract binding of the policy dialog. Subclasses fill the four text views through the
 * constructor and take the click handler through setViewModel, while getViewModel returns
 * mViewModel. inflate() builds the concrete binding through DataBindingUtil with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selvatia.common.R;

/**
 * Binding of the policy dialog (common_dialog_policy); its buttons call the view model.
 */
public abstract class PolicyDialogBinding extends SimpleBinding {
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvAgree;
    public final TextView tvDisagree;
    /**
     * Null until a subclass assigns it; getViewModel returns it as it is.
     */
    protected DialogClickHandler mViewModel;

    protected PolicyDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle,
                                  TextView tvContent, TextView tvAgree, TextView tvDisagree) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
    }

    public abstract void setViewModel(DialogClickHandler viewModel);

    public DialogClickHandler getViewModel() {
        return mViewModel;
    }

    public static PolicyDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.common_dialog_policy, null, false);
    }
}
