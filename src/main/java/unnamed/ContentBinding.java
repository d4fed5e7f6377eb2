package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the toolbar layout (common_toolbar_item). The view fields are set once in the
 * constructor, and the two listener fields are changed only through the abstract setters.
 */
public abstract class ContentBinding extends ViewDataBinding{

    /**
     * The back button (ivBack) is accepted but not stored in any field.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView ivRight,View ivBack,RelativeLayout container, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRight = ivRight;

        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public final ImageView ivRight;

    public final RelativeLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public BackPressHandler onBackClickListener;

    public abstract void setOnBackClickListener(BackPressHandler onBackClickListener);

    public OnSaveClickListener onSaveClickListener;

    public abstract void setOnSaveClickListener(OnSaveClickListener onSaveClickListener);
}
