/*
 * Binds a layout whose root holds an included toolbar layout and four views with ids. The static
 * block fixes their slots in a six-slot array: the root at 0, the include at 1 and the views at 2
 * to 5. The constructor fills that array through mapBindings, hands the typed slots to the
 * superclass and registers the toolbar's binding. A single dirty-flag long, read and written under
 * synchronized(this), records pending work; invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it and runs the toolbar's own bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvatia.font.widget.CodeInputView;

public class FtActivityArtSignBindingImpl extends FtActivityArtSignBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(
                0
                ,new String[] {"common_toolbar_item"}
                ,new int[] {1}
                ,new int[] {R.layout.common_toolbar_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.civ_word, 2);
        viewsWithIds.put(R.id.iv_sign, 3);
        viewsWithIds.put(R.id.tv_create, 4);
        viewsWithIds.put(R.id.banner_container, 5);
    }

    public FtActivityArtSignBindingImpl(
            DataBindingComponent bindingComponent
            , View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public FtActivityArtSignBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings)
    {
        // Each cast must match the slot registered in the static block, or this line throws
        // ClassCastException.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[5]
                , (CodeInputView) bindings[2]
                , (ContentBinding) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        setContainedBinding(titleBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but the constructor calls this method, so the
                // field holds 0x2 once construction ends.
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending state is checked after the lock is released, so the lock guards
        // only this binding's own flags.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock that invalidateAll and hasPendingBindings
            // use to read and write them.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    // pending change flags
    public long dirtyFlags = 0xffffffffffffffffL;
}
