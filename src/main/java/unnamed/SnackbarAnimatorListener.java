/*
 * Listens to a snackbar's show animation: it animates the content in when the animation starts and
 * calls onViewShown when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarAnimatorListener extends AnimatorListenerAdapter
{
    public final BaseTransientBottomBar snackbar;
    
    public SnackbarAnimatorListener(final BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        this.snackbar.onViewShown();
    }
    
    @Override
    public void onAnimationStart(final Animator animator) {
        // Passes 70 as the delay and 180 as the duration to the content callback's
        // animateContentIn.
        BaseTransientBottomBar.getContentViewCallback(this.snackbar).animateContentIn(70, 180);
    }
}
