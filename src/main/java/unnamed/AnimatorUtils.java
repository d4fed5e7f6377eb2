/*
 * Null-tolerant checks and starts for single ValueAnimator or Animator objects, plus loops that
 * query, start or stop varargs lists of Animatable objects.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;

public class AnimatorUtils {
    /**
     * 判断动画是否正在运行
     *
     * @return 只有正在运行才返回true
     */
    public static boolean isAnimatorRunning(ValueAnimator animator){
        if(animator!= null&&animator.isRunning()) {
            return true;
        }
        return false;
    }

    /**
     * Returns at the first running element; an empty list gives false. Unlike the single-animator
     * methods, there is no null check, so a null element throws NullPointerException.
     */
    public static boolean anyRunning(Animatable ...animators){
        for(Animatable a:animators){
            if(a.isRunning()){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断动画是否开始，即调用动画的start（）方法
     */
    public static boolean isAnimatorStarted(ValueAnimator animator){
        if(animator!=null && animator.isStarted()){
            return true;
        }
        return false;
    }


    /**
     * 开始动画，如果已经调用start（）不会执行，animator为null也不会执行
     */
    public static void startIfNotStarted(Animator animator){
        // An animator already started but still in its start delay counts as started, so it is not
        // restarted.
        if(animator!=null&&!animator.isStarted()){
            animator.start();
        }
    }

    public static void startAll(Animatable ...animators){
        for(Animatable a:animators){
            a.start();
        }
    }

    public static void stopAll(Animatable ...animators){
        for(Animatable a: animators){
            a.stop();
        }
    }
}
