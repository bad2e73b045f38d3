package ralriMex.coCan.direCover.imageview;

import android.animation.ValueAnimator;

class WidthAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final LoadingDialog owner;

    WidthAnimatorUpdater(LoadingDialog instance) {
        owner = instance;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (owner.animatedView != null) {
            int intValue = (Integer) valueAnimator.getAnimatedValue();
            if (intValue > 0) {
                owner.animatedView.getLayoutParams().width = intValue;
                owner.animatedView.requestLayout();
            }
        }
    }
}
