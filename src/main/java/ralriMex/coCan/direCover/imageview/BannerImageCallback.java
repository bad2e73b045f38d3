/*
 * Shows a loaded bitmap in the owning LoadingDialog's banner view, wrapped as a BitmapDrawable
 * with the owner context's resources.
 */
package ralriMex.coCan.direCover.imageview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class BannerImageCallback implements BitmapCallback{
    final LoadingDialog owner;

    BannerImageCallback(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the banner's current image as it is.
        if (bitmap != null) {
            this.owner.bannerImage.setImageDrawable(new BitmapDrawable(this.owner.context.getResources(), bitmap));
        }

    }
}
