package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_ad_show, the dialog that unlocks an action by watching an ad.
 */
public abstract class UnlockShowBinding extends ViewDataBinding {
    public final TextView unlockButton;

    public UnlockShowBinding(Object bindingComponent, View root, int localFieldCount, TextView unlockButton) {
        super(bindingComponent, root, localFieldCount);
        this.unlockButton = unlockButton;
    }

    public static UnlockShowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ad_show, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
