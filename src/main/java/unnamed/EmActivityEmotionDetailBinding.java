/*
 * Builds the emotion detail binding. mapBindings fills seven slots, slot 1 from the toolbar
 * include and slots 2 to 6 from the id map, and the private constructor casts them in slot order
 * for InnerContentBinding, then calls bindRoot with its included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of em_activity_emotion_detail. Slots: 0 root, 1 the included toolbar, 2 the image,
 * 3 save, 4 like count, 5 like, 6 download count.
 */
public class EmActivityEmotionDetailBinding extends InnerContentBinding {
    /**
     * Size 7 must equal the count passed to mapBindings below, one entry per slot from the root
     * through the download count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"common_toolbar_item"}, new int[]{1},
                new int[]{R.layout.common_toolbar_item});
        sViewsWithIds.put(R.id.iv_emotion, 2);
        // Slot 3 is name_text and slot 5 is count_text; InnerContentBinding receives them as its
        // third and fifth views.
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.tv_like_num, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.tv_download_num, 6);
    }

    public EmActivityEmotionDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EmActivityEmotionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CommonToolbarItemBinding) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        bindRoot(root, includedBinding);
    }
}
