/*
 * Concrete binding of the Me tab. mapBindings fills a three-slot array from the id table, the
 * second constructor casts slots 1 and 2 into the row fields, and bindRoot finishes the setup.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Slots: 0 root, 1 and 2 the rows.
 */
public class MeFrgamentMineBindingImpl extends MeFrgamentMineBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.feedback_row, 1);
        sViewsWithIds.put(R.id.about_row, 2);
    }

    public MeFrgamentMineBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    public MeFrgamentMineBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2]);
        // Null, because this layout includes no toolbar, so only this binding's own dirty flag is
        // tracked.
        bindRoot(view, null);
    }
}
