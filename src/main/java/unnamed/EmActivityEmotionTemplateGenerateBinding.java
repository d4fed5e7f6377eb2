package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatia.emotion.widget.EmotionTextView;

/**
 * Binding of em_activity_emotion_template_generate. Slots: 0 root, 1 the included toolbar, then
 * the views in the order of sViewsWithIds.
 */
public class EmActivityEmotionTemplateGenerateBinding extends SimpleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"common_toolbar_item"}, new int[]{1},
                new int[]{R.layout.common_toolbar_item});
        sViewsWithIds.put(R.id.emotion_layout, 2);
        sViewsWithIds.put(R.id.iv_emotion, 3);
        sViewsWithIds.put(R.id.em_text, 4);
        sViewsWithIds.put(R.id.iv_text_color, 5);
        sViewsWithIds.put(R.id.rv_text_color, 6);
        sViewsWithIds.put(R.id.tv_like, 7);
        sViewsWithIds.put(R.id.tv_like_num, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
        sViewsWithIds.put(R.id.tv_download_num, 10);
    }

    public final CommonToolbarItemBinding titleBar;
    public final FrameLayout emotionLayout;
    public final ImageView ivEmotion;
    public final EmotionTextView emText;
    public final ImageView ivTextColor;
    public final RecyclerView rvTextColor;
    public final TextView tvLike;
    public final TextView tvLikeNum;
    public final TextView tvSave;
    public final TextView tvDownloadNum;

    public EmActivityEmotionTemplateGenerateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EmActivityEmotionTemplateGenerateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleBar = (CommonToolbarItemBinding) bindings[1];
        emotionLayout = (FrameLayout) bindings[2];
        ivEmotion = (ImageView) bindings[3];
        emText = (EmotionTextView) bindings[4];
        ivTextColor = (ImageView) bindings[5];
        rvTextColor = (RecyclerView) bindings[6];
        tvLike = (TextView) bindings[7];
        tvLikeNum = (TextView) bindings[8];
        tvSave = (TextView) bindings[9];
        tvDownloadNum = (TextView) bindings[10];
        bindRoot(root, titleBar);
    }
}
