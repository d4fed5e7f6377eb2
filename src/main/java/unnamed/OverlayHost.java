/*
 * Declares a component that attaches to a refresh layout's RefreshKernel with two views and binds
 * a ScrollBoundaryDecider. It exposes header and content views, reports active and expanded state,
 * forwards touch events, and supplies animator listeners and offset updates.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface OverlayHost {

    void attachViews(RefreshKernel source, View first, View second);

    void bind(ScrollBoundaryDecider target);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int value);

    View getHeaderView();

    View getView();

    boolean isActive();

    boolean isExpanded();

    void dispatchTouchEvent(MotionEvent event);

    void setAnimating(boolean animating);

    void updateOffsets(int first, int second, int third);
}
