package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface OverlayHost {

    void attachViews(sr source, View first, View second);

    void bind(hs target);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int value);

    View getHeaderView();

    View getView();

    boolean isActive();

    boolean isExpanded();

    void dispatchTouchEvent(MotionEvent event);

    void setAnimating(boolean animating);

    void updateOffsets(int first, int second, int third);
}
