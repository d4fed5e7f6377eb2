/*
 * mapBindings walks the layout with the two static tables and returns a six-slot array. The second
 * constructor casts it into FeedbackBinding's fields and calls bindRoot. No listener or variable
 * is bound here, so only the toolbar has bindings to run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Slots: 0 root, 1 the included toolbar, 2 to 5 the views below.
 */
public class MeActivityFeedbackBindingImpl extends FeedbackBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"common_toolbar_item"}, new int[]{1},
                new int[]{R.layout.common_toolbar_item});
        sViewsWithIds.put(R.id.content_input, 2);
        sViewsWithIds.put(R.id.contact_input, 3);
        sViewsWithIds.put(R.id.submit_button, 4);
        sViewsWithIds.put(R.id.ad_container, 5);
    }

    public MeActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root plus the five set in the static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public MeActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ContentBinding) bindings[1], (EditText) bindings[2],
                (EditText) bindings[3], (TextView) bindings[4], (FrameLayout) bindings[5]);
        // Runs after the super call has filled the toolbar field, so that field can be registered
        // as contained.
        bindRoot(view, toolbar);
    }
}
