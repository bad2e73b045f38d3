/*
 * Starts the loader's frame animation once the loader image has been laid out, first stopping it
 * if it is already running.
 */
package ralriMex.coCan.direCover;

import cipher.CipherHelper;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class AnimationDrawableStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    final AnimationDrawable drawable;

    AnimationDrawableStarter(AnimationDrawable animationDrawable) {
        drawable = animationDrawable;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not restart the animation.
        instPlatform.loaderImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // AnimationDrawable.start() does nothing on a running animation, so stopping first makes
        // it replay from its first frame.
        if (drawable.isRunning()) {
            drawable.stop();
        }

        LogHelper.logError(CipherHelper.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -89), CipherHelper.decodeKeyFirst((byte) -89, new byte[]{}, new byte[]{}));
        drawable.start();
    }
}
