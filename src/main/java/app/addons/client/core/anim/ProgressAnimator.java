package app.addons.client.core.anim;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The animations that the screens run on their views: a card folding away, and a view sliding
 * out and back.
 */
public final class ProgressAnimator {

    private ProgressAnimator() {
    }

    /**
     * Shrinks the view's height to nothing, one millisecond per dp, then hides it.
     */
    public static void collapse(final View view) {
        // The height is read before any frame shrinks the view, so the view must have been
        // measured already.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame hides the view rather than leaving it at height 0.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration is pixels divided by density: a 300 px view at density 2 takes 150 ms, and
        // a view measured at 0 takes no time.
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    /**
     * Slides the view by distance pixels along x and back, in duration milliseconds.
     */
    public static void animate(View view, float distance, long duration) {
        // The view goes from 0 to distance and back to 0, so it ends where it started.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distance, 0f);
        animator.setDuration(duration);
        animator.start();
    }
}
