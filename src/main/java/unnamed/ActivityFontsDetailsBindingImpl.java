package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garreza.font.R;

/**
 * The app_activity_fonts_details binding the mapper builds from an inflated view; nothing is bound to variables.
 */
public class ActivityFontsDetailsBindingImpl extends ActivityFontsDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"common_toolbar_item"}, new int[]{1}, new int[]{R.layout.common_toolbar_item});
        sViewsWithIds.put(R.id.font_img, 2);
        sViewsWithIds.put(R.id.like_btn, 3);
        sViewsWithIds.put(R.id.install_btn, 4);
    }

    public ActivityFontsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFontsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CommonToolbarItemBinding) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        setContainedBinding(fontTitle);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        fontTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return fontTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(fontTitle);
    }
}
