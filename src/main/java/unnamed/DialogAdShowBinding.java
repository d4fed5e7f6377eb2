/*
 * Builds the unlock dialog binding. mapBindings fills a two-slot array from the id map with no
 * include table, the private constructor casts slot 1 to the TextView that UnlockShowBinding
 * takes, and bindRoot gets null because no binding is included.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Slots: 0 root, 1 the unlock button.
 */
public class DialogAdShowBinding extends UnlockShowBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.unlock_button, 1);
    }

    public DialogAdShowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private DialogAdShowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        bindRoot(view, null);
    }
}
