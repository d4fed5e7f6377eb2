/*
 * Builds the font-more screen binding in two steps. The public constructor lets mapBindings walk
 * the inflated tree into a four-slot array, and the private one casts the slots to typed views for
 * the base class, then calls bindRoot with the root and the toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.font.R;

/**
 * The app_activity_font_more binding the mapper builds from an inflated view; nothing is bound to variables.
 */
public class ActivityFontMoreBindingImpl extends AppActivityFontMoreBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is the root layout holding the common_toolbar_item include at slot 1, so
        // mapBindings fills that slot with the include's binding, cast below to
        // CommonToolbarItemBinding.
        sIncludes.setIncludes(0, new String[]{"common_toolbar_item"}, new int[]{1}, new int[]{R.layout.common_toolbar_item});
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
    }

    public ActivityFontMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityFontMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CommonToolbarItemBinding) bindings[1], (RecyclerView) bindings[2], (FrameLayout) bindings[3]);
        bindRoot(root, toolbar);
    }
}
