/*
 * Builds the main screen binding from an inflated root: mapBindings, with no include table, fills
 * a three-slot array from the id map, and the private constructor casts slots 1 and 2 into the
 * base fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garreza.font.R;

/**
 * Slots: 0 root, 1 the fragment host, 2 the tab bar.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.tab_group, 2);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RadioGroup) bindings[2]);
        // Null as the second argument because this layout has no included binding.
        bindRoot(root, null);
    }
}
