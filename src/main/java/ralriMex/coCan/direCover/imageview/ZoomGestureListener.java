/*
 * Double-tap handler for a ZoomImageView. It toggles the zoom between midScale and minScale around
 * the tap point by posting a ZoomAnimator 16 ms later. Taps that arrive while an animation is
 * marked as running are ignored.
 */
package ralriMex.coCan.direCover.imageview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ZoomImageView owner;

    ZoomGestureListener(final ZoomImageView owner) {

        this.owner = owner;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {

        // Returns true so the double tap counts as handled even when it is ignored.
        if (this.owner.isAnimating)
            return true;

        float x = e.getX();
        float y = e.getY();

        // Zoom in to the middle scale, or back out to the minimum scale
        if (this.owner.getCurrentScale() < ZoomImageView.midScale) {

            this.owner.postDelayed(new ZoomAnimator(this.owner, ZoomImageView.midScale, x, y), 16);
            // The flag is set right after posting, so another double tap before the animator runs
            // is ignored.
            this.owner.isAnimating = true;
        }
        else {

            this.owner.postDelayed(new ZoomAnimator(this.owner, this.owner.minScale, x, y), 16);
            this.owner.isAnimating = true;
        }

        return true;
    }
}
