/*
 * Copies each animated integer from a ValueAnimator into the owner's animatedView layout width,
 * then requests a relayout.
 */
package ralriMex.coCan.direCover.imageview;

import android.animation.ValueAnimator;

class WidthAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final LoadingDialog owner;

    WidthAnimatorUpdater(LoadingDialog instance) {
        owner = instance;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (owner.animatedView != null) {
            // The cast requires the animator to produce Integer values.
            int width = (Integer) valueAnimator.getAnimatedValue();
            // Zero or negative values are skipped, so the view keeps its last width.
            if (width > 0) {
                owner.animatedView.getLayoutParams().width = width;
                owner.animatedView.requestLayout();
            }
        }
    }
}
