package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

/**
 * Binding of app_fragment_emoji: the three tiles of the emoji tab.
 */
public abstract class FragmentEmojiBinding extends SimpleBinding {
    public final View categoriesView;
    public final View templatesView;
    public final View artSignView;

    protected FragmentEmojiBinding(Object bindingComponent, View root, int localFieldCount,
                                   View categoriesView, View templatesView, View artSignView) {
        super(bindingComponent, root, localFieldCount);
        this.categoriesView = categoriesView;
        this.templatesView = templatesView;
        this.artSignView = artSignView;
    }

    public static FragmentEmojiBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.app_fragment_emoji, null, false);
    }
}
