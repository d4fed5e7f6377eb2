package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvatia.font.widget.CodeInputView;

/**
 * Binding of ft_activity_art_sign as ArtSignActivity reads it; FtActivityArtSignBindingImpl fills it.
 */
public abstract class FtActivityArtSignBinding extends SimpleBinding {
    public final FrameLayout adContainer;
    public final CodeInputView inputText;
    public final ContentBinding titleBar;
    public final ImageView ivSign;
    public final TextView generateButton;

    public FtActivityArtSignBinding(Object bindingComponent, View root, int localFieldCount,
                                    FrameLayout adContainer, CodeInputView inputText,
                                    ContentBinding titleBar, ImageView ivSign, TextView generateButton) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.inputText = inputText;
        this.titleBar = titleBar;
        this.ivSign = ivSign;
        this.generateButton = generateButton;
    }
}
