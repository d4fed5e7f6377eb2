package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of em_activity_emotion_list (Impl: EmotionsBinding): toolbar, emotion grid and banner
 * container.
 */
public abstract class EmActivityEmotionListBinding extends SimpleBinding {
    public final FrameLayout adContainer;
    public final CommonToolbarItemBinding toolbar;
    public final RecyclerView recyclerView;

    protected EmActivityEmotionListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           FrameLayout adContainer, CommonToolbarItemBinding toolbar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
