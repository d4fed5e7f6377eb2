package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of me_activity_feedback as FeedbackActivity reads it.
 */
public abstract class FeedbackBinding extends SimpleBinding {
    public final ContentBinding toolbar;
    public final EditText contentInput;
    public final EditText contactInput;
    public final TextView submitButton;
    public final FrameLayout adContainer;

    public FeedbackBinding(Object bindingComponent, View root, int localFieldCount, ContentBinding toolbar,
                           EditText contentInput, EditText contactInput, TextView submitButton,
                           FrameLayout adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.contentInput = contentInput;
        this.contactInput = contactInput;
        this.submitButton = submitButton;
        this.adContainer = adContainer;
    }
}
