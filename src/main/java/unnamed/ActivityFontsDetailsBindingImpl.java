/*
 * Creates the font detail binding: mapBindings fills a five-slot array from the inflated tree
 * using the include table and the id table, and the private constructor casts each slot to the
 * field type the base class expects before calling bindRoot with the toolbar binding.
 */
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
    /**
     * Size 5 covers slot 0 (root), slot 1 (toolbar include) and slots 2 to 4 from sViewsWithIds;
     * the same count is passed to mapBindings below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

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
        bindRoot(root, fontTitle);
    }
}
