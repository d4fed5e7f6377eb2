package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of em_activity_emotion_categoires: toolbar, category grid and banner container.
 */
public abstract class EmotionCategoriesBinding extends SimpleBinding {
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final CommonToolbarItemBinding titleBar;

    protected EmotionCategoriesBinding(Object bindingComponent, View root, int localFieldCount,
                                       FrameLayout adContainer, RecyclerView recyclerView, CommonToolbarItemBinding titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
