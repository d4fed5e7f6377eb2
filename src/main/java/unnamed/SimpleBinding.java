package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shared part of the hand-written bindings that bind no observable fields: a dirty flag, and an
 * optional included binding (the toolbar) that is invalidated and executed along with this one.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    private ViewDataBinding included;
    /**
     * True until executeBindings runs; always read and written under this binding's monitor.
     */
    private boolean dirty = true;

    protected SimpleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Ends an Impl constructor: takes over the root view and the included binding, if any. */
    protected void bindRoot(View root, @Nullable ViewDataBinding included) {
        this.included = included;
        if (included != null) {
            // Links the included binding to this one before the first invalidate reaches it.
            setContainedBinding(included);
        }
        // The root's tag is cleared before setRootTag attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
        // Last step, so the included binding is already set when the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        if (included != null) {
            included.invalidateAll();
        }
        // Requested after the included binding is invalidated, so one pass executes both.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        // Checked outside this lock; the included binding guards its own state.
        return included != null && included.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the included binding runs, so an invalidate arriving meanwhile sets
            // it again.
            dirty = false;
        }
        if (included != null) {
            executeBindingsOn(included);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables: every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never requests a rebind.
        return false;
    }
}
