package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout that embeds a ContentBinding as includedBinding, next to its own avatar,
 * name, time, count and content views.
 */
public abstract class InnerContentBinding extends ViewDataBinding {

    public final ImageView avatarView;

    public final TextView nameText;

    public final TextView timeText;

    public final TextView countText;

    public final TextView contentText;

    public final ContentBinding includedBinding;

    /**
     * The included binding comes before the views in the argument order, which differs from the
     * field order, so callers have to pass arguments by this signature.
     */
    public InnerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,ContentBinding includesView,
            ImageView avatarView, TextView nameText, TextView timeText,
            TextView countText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includesView;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
        this.contentText = contentText;
    }

}
