/*
 * Shows a decoded bitmap in the owning dialog's bar image. LoadingDialog.onStart hands it the
 * result of BitmapFactory.decodeResource, and a null result, which means the decode failed, leaves
 * the bar image unchanged.
 */
package ralriMex.coCan.direCover.imageview;

import codec.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class BarImageCallback implements BitmapCallback{
    final LoadingDialog owner;

    BarImageCallback(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            LogHelper.logError(StringDecoder.decodeWithSeed((byte)76, new byte[0], new byte[0]), StringDecoder.decodeWithSeedAndKey(new byte[0], (byte)76, new byte[0]) + bitmap.toString());
            // Building the drawable with the dialog's resources gives it the display density to
            // scale by.
            this.owner.barImage.setImageDrawable(new BitmapDrawable(this.owner.context.getResources(), bitmap));
        }

    }
}
