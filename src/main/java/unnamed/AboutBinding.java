/*
 * Abstract view holder for the about screen. The constructor passes the binding component, root
 * and local field count to SimpleBinding, and keeps the toolbar and three text views as final
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.selvatia.mine.ui.AboutActivity;

/**
 * Binding of me_activity_about; the handler's methods are called by the two link clicks.
 */
public abstract class AboutBinding extends SimpleBinding {
    public final ContentBinding toolbar;
    public final TextView versionText;
    public final TextView termsText;
    public final TextView privacyText;
    protected AboutActivity.ServiceLauncher mHandler;

    public AboutBinding(Object bindingComponent, View root, int localFieldCount, ContentBinding toolbar,
                        TextView versionText, TextView termsText, TextView privacyText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.versionText = versionText;
        this.termsText = termsText;
        this.privacyText = privacyText;
    }

    public abstract void setHandler(AboutActivity.ServiceLauncher handler);

    /**
     * Only reads mHandler, which stays null until the subclass's setHandler stores a handler
     * there.
     */
    public AboutActivity.ServiceLauncher getHandler() {
        return mHandler;
    }
}
