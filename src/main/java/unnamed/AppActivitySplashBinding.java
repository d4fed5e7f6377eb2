/*
 * Abstract holder for the splash screen. The constructor passes the component, root and local
 * field count on to SimpleBinding, and keeps the two FrameLayouts as final fields that never
 * change.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of app_activity_splash: the whole screen and the splash ad's container.
 */
public abstract class AppActivitySplashBinding extends SimpleBinding {
    public final FrameLayout rootView;
    public final FrameLayout adContainer;

    protected AppActivitySplashBinding(Object bindingComponent, View root, int localFieldCount,
                                       FrameLayout rootView, FrameLayout adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.adContainer = adContainer;
    }
}
