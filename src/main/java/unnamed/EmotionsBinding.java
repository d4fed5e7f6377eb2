/*
 * Binds a layout whose root ConstraintLayout includes a toolbar layout and also holds a
 * RecyclerView and a FrameLayout, all found by mapBindings in one four-slot array. It binds no
 * variables of its own: the dirty flags only record whether a rebind is pending, and invalidation,
 * the pending check and execution each also pass on to the included toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class EmotionsBinding extends EmActivityEmotionListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    static {
        // Slot 0, the root, includes common_toolbar_item, whose binding fills slot 1; slots 2 and
        // 3 come from the view ids below.
        sIncludes.setIncludes(0, new String[]{"common_toolbar_item"}, new int[]{1}, new int[]{
                R.layout.common_toolbar_item});
        sViewsWithIds.put(R.id.rv_emotions, 2);
        sViewsWithIds.put(R.id.banner_container, 3);
    }

    public EmotionsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public EmotionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (FrameLayout) bindings[3], (CommonToolbarItemBinding) bindings[1],
                (RecyclerView) bindings[2]);
        // Registers the included toolbar binding with this one as its container.
        setContainedBinding(toolbar);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a rebind as pending, so hasPendingBindings is true after construction
            // until executeBindings resets it to 0.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }


}
