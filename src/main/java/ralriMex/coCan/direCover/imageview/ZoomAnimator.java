/*
 * Animates the image's zoom toward a target scale around a fixed focal point, one multiplicative
 * step per frame, re-posting itself on the view until the target is passed and then clearing the
 * view's animating flag.
 */
package ralriMex.coCan.direCover.imageview;

class ZoomAnimator implements Runnable {

    final ZoomImageView imageView;

    private float targetScale;

    private float focalX;

    private float focalY;

    private float deltaScale;

    final static float ZOOM_IN_FACTOR = 1.07f;

    final static float ZOOM_OUT_FACTOR = 0.93f;

    public ZoomAnimator(ZoomImageView imageView, float targetScale, float focalX, float focalY) {
        this.imageView = imageView;
        this.targetScale = targetScale;
        this.focalX = focalX;
        this.focalY = focalY;

        // Direction is fixed once here; an equal current and target scale picks zoom out.
        if (imageView.getCurrentScale() < targetScale) {
            deltaScale = ZOOM_IN_FACTOR;
        } else {
            deltaScale = ZOOM_OUT_FACTOR;
        }
    }

    @Override
    public void run() {
        imageView.matrix.postScale(deltaScale, deltaScale, focalX, focalY);
        imageView.keepInBounds();
        imageView.setImageMatrix(imageView.matrix);

        float currentScale = imageView.getCurrentScale();
        if (deltaScale > 1f && currentScale < targetScale ||
                deltaScale < 1f && targetScale < currentScale) {
            // About 60 frames per second; 1000/60 is integer division, giving 16 ms.
            imageView.postDelayed(this, 1000/60);
        } else {
            // The last step overshoots, so this corrects to the exact target: from scale 1 to 2,
            // eleven steps of 1.07 reach about 2.105, and delta is about 0.95.
            float delta = targetScale / currentScale;
            imageView.matrix.postScale(delta, delta, focalX, focalY);
            imageView.keepInBounds();
            imageView.setImageMatrix(imageView.matrix);
            imageView.isAnimating = false;
        }
    }
}
