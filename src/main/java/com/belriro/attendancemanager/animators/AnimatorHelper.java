/*
 * Builds listeners that switch a view's visibility at the edges of a slide animation. The view
 * stops taking layout space only after it has slid out, and it is visible for the whole slide back
 * in.
 */
package com.belriro.attendancemanager.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listeners for the bottom navigation's slide: it is gone once slid out and visible as soon as it
 * starts sliding back in.
 */
public class AnimatorHelper {

    public static Animator.AnimatorListener getBottomNavigationHideAnimator(final View view) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null view makes the listener do nothing, so the animation still runs to its
                // end.
                if (view != null)
                    view.setVisibility(View.GONE);
            }
        };
    }

    public static Animator.AnimatorListener getBottomNavigationShowAnimator(final View view) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Showing at the start rather than the end lets the view be seen while it slides
                // in.
                if (view != null)
                    view.setVisibility(View.VISIBLE);
            }
        };
    }
}
