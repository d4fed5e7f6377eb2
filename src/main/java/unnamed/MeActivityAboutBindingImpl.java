/*
 * Builds the About screen binding. The two static tables tell mapBindings where each view lands,
 * and the second constructor casts the resulting array into AboutBinding's fields. It then wires
 * the two link clicks and ends with bindRoot, so the toolbar rebinds along with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvatia.mine.ui.AboutActivity;

/**
 * Slots: 0 root, 1 the included toolbar, 2 to 4 the views below.
 */
public class MeActivityAboutBindingImpl extends AboutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root, index 0, includes common_toolbar_item, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"common_toolbar_item"}, new int[]{1},
                new int[]{R.layout.common_toolbar_item});
        sViewsWithIds.put(R.id.version_text, 2);
        sViewsWithIds.put(R.id.terms_text, 3);
        sViewsWithIds.put(R.id.privacy_text, 4);
    }

    public MeActivityAboutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 5 must be the highest slot plus one, or the casts in the next constructor read
        // past the array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public MeActivityAboutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ContentBinding) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        // The links call whatever handler is set at click time.
        termsText.setOnClickListener(v -> {
            // With no handler set, a click does nothing.
            if (mHandler != null) mHandler.openTermsService();
        });
        privacyText.setOnClickListener(v -> {
            if (mHandler != null) mHandler.openPrivacyService();
        });
        bindRoot(view, toolbar);
    }

    @Override
    public void setHandler(AboutActivity.ServiceLauncher handler) {
        mHandler = handler;
    }
}
