package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for a layout that embeds a ContentBinding as includedBinding, next to its own image,
 * save (nameText), like-count, like (countText) and download-count views.
 */
public abstract class InnerContentBinding extends SimpleBinding {

    public final ImageView ivEmotion;

    public final TextView nameText;

    public final TextView tvLikeNum;

    public final TextView countText;

    public final TextView tvDownloadNum;

    public final ContentBinding includedBinding;

    /**
     * The included binding comes before the views in the argument order, which differs from the
     * field order, so callers have to pass arguments by this signature.
     */
    public InnerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,ContentBinding includedBinding,
            ImageView ivEmotion, TextView nameText, TextView tvLikeNum,
            TextView countText, TextView tvDownloadNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.ivEmotion = ivEmotion;
        this.nameText = nameText;
        this.tvLikeNum = tvLikeNum;
        this.countText = countText;
        this.tvDownloadNum = tvDownloadNum;
    }

}
