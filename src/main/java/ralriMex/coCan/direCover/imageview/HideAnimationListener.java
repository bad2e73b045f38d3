/*
 * Dismisses the owning LoadingDialog when the animation it is attached to ends; start and repeat
 * events are ignored.
 */
package ralriMex.coCan.direCover.imageview;

import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    final LoadingDialog owner;

    HideAnimationListener(LoadingDialog instance) {
        owner = instance;
    }

    public void onAnimationEnd(Animation animation) {
        owner.dismiss();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
