/*
 * Builds the emotion categories binding: mapBindings fills four slots using the include and id
 * tables. The private constructor passes them to EmotionCategoriesBinding in the order banner
 * container, grid, toolbar, the reverse of the slot numbers, before calling bindRoot with the
 * toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Slots: 0 root, 1 the included toolbar, 2 the grid, 3 the banner container.
 */
public class EmActivityEmotionCategoiresBinding extends EmotionCategoriesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"common_toolbar_item"}, new int[]{1},
                new int[]{R.layout.common_toolbar_item});
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
    }

    public EmActivityEmotionCategoiresBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmActivityEmotionCategoiresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; swapping slots
        // 2 and 3 would throw ClassCastException at inflation.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (RecyclerView) bindings[2],
                (CommonToolbarItemBinding) bindings[1]);
        bindRoot(root, titleBar);
    }
}
