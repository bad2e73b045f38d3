/*
 * Listens to an animation and calls dismiss on its owning LoadingPopup when that animation ends.
 * Start and repeat events are ignored.
 */
package ralriMex.coCan.direCover.imageview;

import android.view.animation.Animation;

class DismissListener implements Animation.AnimationListener {

    final LoadingPopup owner;

    DismissListener(final LoadingPopup owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        this.owner.dismiss();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
