/*
 * Abstract holder for the font-more screen. Its constructor hands the component, root and local
 * field count to SimpleBinding, and stores the toolbar include, the RecyclerView and the
 * FrameLayout as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of app_activity_font_more: toolbar, font grid and banner container.
 */
public abstract class AppActivityFontMoreBinding extends SimpleBinding {
    public final CommonToolbarItemBinding toolbar;
    public final RecyclerView recycler;
    public final FrameLayout adContainer;

    protected AppActivityFontMoreBinding(Object bindingComponent, View root, int localFieldCount, CommonToolbarItemBinding toolbar, RecyclerView recycler, FrameLayout adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recycler = recycler;
        this.adContainer = adContainer;
    }
}
