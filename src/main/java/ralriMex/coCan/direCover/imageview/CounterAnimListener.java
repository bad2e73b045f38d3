/*
 * Writes each animated integer into the owning LoadingDialog's counter text, formatted by
 * formatCounter from the dialog's counterBase with 0 as the middle argument.
 */
package ralriMex.coCan.direCover.imageview;

import android.animation.ValueAnimator;

class CounterAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final LoadingDialog owner;

    CounterAnimListener(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (Integer)animator.getAnimatedValue();
        this.owner.counterText.setText(LoadingDialog.formatCounter(this.owner.counterBase, 0, value));
    }
}
