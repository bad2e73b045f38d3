/*
 * Shows a loaded bitmap in the owning dialog's imageView. On null it logs and falls back to a
 * drawable resource that it looks up by name in the app's own package.
 */
package ralriMex.coCan.direCover.imageview;

import cipher.SeedCipher;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ResourceImageCallback implements BitmapCallback {

    final LoadingDialog owner;

    ResourceImageCallback(LoadingDialog instance) {
        owner = instance;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is treated as a failed load and handled before any drawable is built.
        if (bitmap == null) {
            LogHelper.logError(SeedCipher.decodeWithSeed((byte) 76, new byte[] {
                
            }, new byte[] {
                
            }), SeedCipher.decodeWithSeedAndKey(new byte[] {
                
            }, (byte) 76, new byte[] {
                
            }));
            // Fall back to a bundled drawable looked up by name
            int identifier = owner.activity.getResources().getIdentifier(SeedCipher.decodeWithSeedAndKey(new byte[] {
                
            }, (byte) 76, new byte[] {
                
            }), SeedCipher.decodeWithSeed((byte) 76, new byte[] {
                
            }, new byte[] {
                
            }), owner.activity.getPackageName());
            // getIdentifier returns 0 when no resource matches that name and type.
            owner.imageView.setImageResource(identifier);
            return;
        }
        // The logged message ends with the bitmap's own description.
        LogHelper.logError(SeedCipher.decodeWithSeed((byte) 76, new byte[] {
            
        }, new byte[] {
            
        }), SeedCipher.decodeWithSeedAndKey(new byte[] {
            
        }, (byte) 76, new byte[] {
            
        }) + bitmap.toString());
        // The drawable uses the activity's resources so its density matches the display.
        owner.imageView.setImageDrawable(new BitmapDrawable(owner.activity.getResources(), bitmap));
    }
}
