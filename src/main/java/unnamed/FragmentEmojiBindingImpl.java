package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Slots: 0 root, 1 categories tile, 2 templates tile, 3 art-signature tile.
 */
public class FragmentEmojiBindingImpl extends FragmentEmojiBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.categories_view, 1);
        sViewsWithIds.put(R.id.templates_view, 2);
        sViewsWithIds.put(R.id.art_sign_view, 3);
    }

    public FragmentEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3]);
        bindRoot(root, null);
    }
}
