package ralriMex.coCan.direCover.imageview;

import android.animation.ValueAnimator;

class CounterAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final Dialog2 owner;

    CounterAnimListener(Dialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (Integer)animator.getAnimatedValue();
        this.owner.counterText.setText(Dialog2.formatCounter(this.owner.counterBase, 0, value));
    }
}
