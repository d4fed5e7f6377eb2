/*
 * Builds the splash binding: mapBindings fills a two-slot array with no include table, and the
 * private constructor passes slot 0, the inflated root itself, as rootView and slot 1 as the ad
 * container.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garreza.font.R;

/**
 * Slots: 0 root (also the rootView field), 1 the splash ad's container.
 */
public class ActivitySplashBindingImpl extends AppActivitySplashBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ad_container, 1);
    }

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (FrameLayout) bindings[1]);
        // Null because the splash layout includes no other binding.
        bindRoot(root, null);
    }
}
