/*
 * Shows a loaded bitmap in one given ImageView, using the host dialog's activity resources. On
 * null it sets the view's background colour and leaves the image as it was.
 */
package ralriMex.coCan.direCover.imageview;

import cipher.SeedCipher;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ImageViewCallback implements BitmapCallback {

    final LoadingDialog host;
    final ImageView imageView;

    ImageViewCallback(LoadingDialog instance, ImageView view) {
        host = instance;
        imageView = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Color.parseColor is called directly here, so text it cannot parse throws
        // IllegalArgumentException out of this callback.
        if (bitmap == null) {
            imageView.setBackgroundColor(Color.parseColor(SeedCipher.decodeWithSeed((byte) 76, new byte[] {
                
            }, new byte[] {
                
            })));
            return;
        }
        // The target view's description is logged before the image is replaced.
        LogHelper.logError(SeedCipher.decodeWithSeed((byte) 76, new byte[] {
            
        }, new byte[] {
            
        }), SeedCipher.decodeWithSeedAndKey(new byte[] {
            
        }, (byte) 76, new byte[] {
            
        }) + imageView.toString());
        // Building the drawable with the activity's resources gives it that display's density.
        imageView.setImageDrawable(new BitmapDrawable(host.activity.getResources(), bitmap));
    }
}
