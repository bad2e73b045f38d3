/*
 * Receives a loaded bitmap; the implementations here treat null as a failed load.
 */
package ralriMex.coCan.direCover.imageview;

import android.graphics.Bitmap;

interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);
}
