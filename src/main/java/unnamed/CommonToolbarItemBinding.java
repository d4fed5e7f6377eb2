/*
 * Toolbar binding: mapBindings fills a five-slot array from the id map. The private constructor
 * gives the views to ContentBinding, wires the back and right icons to whichever listeners are set
 * at click time, and marks everything dirty. There are no variables, so setVariable refuses every
 * id and executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvatia.common.R;

/**
 * Binding of the toolbar (common_toolbar_item): the back button calls the primary model, the right
 * icon the secondary one.
 */
public class CommonToolbarItemBinding extends ContentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
    }

    /**
     * Starts at -1, all bits set, so the binding counts as pending until executeBindings sets it
     * to 0. invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public CommonToolbarItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CommonToolbarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (View) bindings[1],
                (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        container.setTag(null);
        setRootTag(root);
        ((View) bindings[1]).setOnClickListener(v -> {
            if (onBackClickListener != null) onBackClickListener.onBackPressedClick();
        });
        ivRight.setOnClickListener(v -> {
            if (onSaveClickListener != null) onSaveClickListener.onSaveClick();
        });
        invalidateAll();
    }

    @Override
    public void setOnBackClickListener(BackPressHandler onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    @Override
    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable set through the generic path is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings all lock on the binding itself, so
        // a rebind on the UI thread and an invalidate from another thread see the same flag.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
