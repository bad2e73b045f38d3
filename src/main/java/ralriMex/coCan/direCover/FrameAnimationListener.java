/*
 * Links an animation's lifecycle to the splash flow kept in instPlatform. When the animation
 * starts, it runs the splash listener if one is set. When it ends, it marks loading as finished
 * and schedules a fade between the given layout and the splash view.
 */
package ralriMex.coCan.direCover;

import cipher.CipherHelper;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class FrameAnimationListener implements Animation.AnimationListener {
    final FrameLayout layout;

    FrameAnimationListener(FrameLayout frameLayout) {
        layout = frameLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        LogHelper.logDebug(CipherHelper.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -89), CipherHelper.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -89));
        instPlatform.isLoadingFinished = true;
        instPlatform.scheduleFade(layout,instPlatform.splashView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The null check lets the animation run when no splash listener is registered.
        if (instPlatform.splashListener != null) {
            instPlatform.splashListener.execute();
        }
    }
}
