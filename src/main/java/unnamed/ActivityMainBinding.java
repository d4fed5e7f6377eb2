/*
 * Abstract holder for the main screen. The constructor passes the component, root and local field
 * count to SimpleBinding, and keeps the fragment container and the tab RadioGroup as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

/**
 * Binding of app_activity_main: the fragment host above the tab bar.
 */
public abstract class ActivityMainBinding extends SimpleBinding {
    public final FrameLayout mainContent;
    public final RadioGroup tabGroup;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
                                  FrameLayout mainContent, RadioGroup tabGroup) {
        super(bindingComponent, root, localFieldCount);
        this.mainContent = mainContent;
        this.tabGroup = tabGroup;
    }
}
