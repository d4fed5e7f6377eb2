package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a content layout. The view fields are set once in the constructor, and the two model
 * fields are changed only through the abstract setters.
 */
public abstract class ContentBinding extends ViewDataBinding{

    /**
     * The view argument is accepted but not stored in any field.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView imageView,View view,RelativeLayout container, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;

        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public final ImageView imageView;

    public final RelativeLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public BackPressHandler primaryModel;

    public abstract void setPrimaryModel(BackPressHandler primaryModel);

    public OnSaveClickListener secondaryModel;

    public abstract void setSecondaryModel(OnSaveClickListener secondaryModel);
}
