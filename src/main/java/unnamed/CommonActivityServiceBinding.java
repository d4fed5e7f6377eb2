/*
 * The public constructor has mapBindings fill a three-slot array from the include table and id
 * map. The private one casts slot 1 to the toolbar binding and slot 2 to the web view, assigns the
 * final fields, then calls bindRoot with the toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvatia.common.R;
import com.selvatia.common.widget.CustomWebView;

/**
 * Binding of common_activity_service: the toolbar include (slot 1) over the page's web view.
 */
public class CommonActivityServiceBinding extends SimpleBinding {
    /**
     * Size 3 matches the count passed to mapBindings: root, toolbar include and web view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"common_toolbar_item"}, new int[]{1},
                new int[]{R.layout.common_toolbar_item});
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public final CommonToolbarItemBinding titleBar;
    public final CustomWebView webView;

    public CommonActivityServiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommonActivityServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleBar = (CommonToolbarItemBinding) bindings[1];
        webView = (CustomWebView) bindings[2];
        bindRoot(root, titleBar);
    }
}
