/*
 * Data-binding class for the unlock dialog layout; it holds the unlock button view and inflates
 * that layout detached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

/**
 * Binding of dialog_ad_show, the dialog that unlocks an action by watching an ad.
 */
public abstract class UnlockShowBinding extends SimpleBinding {
    public final TextView unlockButton;

    /**
     * The binding component, root and local field count go to the parent unchanged; only the
     * button is kept here.
     */
    public UnlockShowBinding(Object bindingComponent, View root, int localFieldCount, TextView unlockButton) {
        super(bindingComponent, root, localFieldCount);
        this.unlockButton = unlockButton;
    }

    /**
     * A null parent with attach false leaves placing the root to the caller, and the result comes
     * back as this binding type.
     */
    public static UnlockShowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ad_show, null, false);
    }
}
