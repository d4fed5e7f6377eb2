/*
 * Abstract holder for the font detail screen's views. The constructor hands the component, root
 * and local field count to SimpleBinding, and stores the included toolbar binding, the preview
 * image and the two buttons in final fields that never change afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of app_activity_fonts_details: toolbar, preview image, like and install buttons.
 */
public abstract class ActivityFontsDetailsBinding extends SimpleBinding {
    public final CommonToolbarItemBinding fontTitle;
    public final ImageView fontImg;
    public final TextView likeBtn;
    public final TextView installBtn;

    protected ActivityFontsDetailsBinding(Object bindingComponent, View root, int localFieldCount, CommonToolbarItemBinding fontTitle, ImageView fontImg, TextView likeBtn, TextView installBtn) {
        super(bindingComponent, root, localFieldCount);
        this.fontTitle = fontTitle;
        this.fontImg = fontImg;
        this.likeBtn = likeBtn;
        this.installBtn = installBtn;
    }
}
