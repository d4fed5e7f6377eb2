package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of em_activity_emotion_template_list. Slots: 0 root, 1 the included toolbar, 2 the
 * refresh layout, 3 the grid inside it, 4 the banner container.
 */
public class EmActivityEmotionTemplateListBinding extends SimpleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"common_toolbar_item"}, new int[]{1},
                new int[]{R.layout.common_toolbar_item});
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.ad_container, 4);
    }

    public final CommonToolbarItemBinding titleBar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    public EmActivityEmotionTemplateListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EmActivityEmotionTemplateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleBar = (CommonToolbarItemBinding) bindings[1];
        refreshLayout = (SmartRefreshLayout) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        adContainer = (FrameLayout) bindings[4];
        bindRoot(root, titleBar);
    }
}
