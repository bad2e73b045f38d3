/*
 * Stacks a ZoomImageView under a BorderView, both filling this layout. The border's inset equals
 * the image view's horizontal padding, so the drawn square lines up with the padded image area.
 * loadImage reads the file's EXIF orientation, decodes the file, rotates the bitmap to match and
 * hands it to the image view. getBitmap returns the image view's cropped bitmap. Failures while
 * loading are logged and leave the current image in place.
 */
package ralriMex.coCan.direCover.imageview;

import cipher.SeedCipher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import java.io.FileInputStream;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class ExifImageLayout extends RelativeLayout {

    private BorderView borderView;
    private ZoomImageView imageView;
    private String logTag = SeedCipher.decodeWithSeedAndKey(new byte[] {
        
    }, (byte) 78, new byte[] {
        
    });
    /**
     * Holds dp until the constructor converts it to pixels in place; for example, 20dp at density
     * 3.0 becomes 60 px.
     */
    private int inset = 20;

    public ExifImageLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        imageView = new ZoomImageView(context);
        borderView = new BorderView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, layoutParams);
        // Added second, so the border draws above the image.
        addView(borderView, layoutParams);
        inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, inset, getResources().getDisplayMetrics());
        // Both children receive the same pixel value so the frame matches the padding.
        imageView.setHorizontalPadding(inset);
        borderView.setInset(inset);
    }

    /**
     * Returns null for null input; the filter flag smooths resampling when the matrix rotates.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 degree turn swaps the dimensions; for example, 4000×3000 becomes 3000×4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Maps the EXIF orientation of the file to degrees; 0 on any failure
    private static int readExifRotation(String path) {
        int i = 0;
        // Null or empty paths return 0 before ExifInterface is constructed.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL, and flipped or transposed orientations
            // also fall to the default case, giving 0.
            switch (exifInterface.getAttributeInt(SeedCipher.decodeWithKeySeed(new byte[] {
                
            }, new byte[] {
                
            }, (byte) 78), ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return i;
        }
    }

    public Bitmap getBitmap() {
        return imageView.getCroppedBitmap();
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Any exception in the load path is logged, and the bitmap then stays null, so the image view
     * is not touched. The method returns early only if that logging itself throws.
     */
    public void loadImage(String path, boolean z) {
        Bitmap bitmap = null;
        try {
            LogHelper.logWarn(SeedCipher.decodeWithSeedAndKey(new byte[] {
                
            }, (byte) 78, new byte[] {
                
            }), SeedCipher.decodeWithKeySeed(new byte[] {
                
            }, new byte[] {
                
            }, (byte) 78) + path);
            // The rotation is read first, so a failed EXIF read still yields 0 and decoding
            // continues.
            int rotation = readExifRotation(path);
            LogHelper.logWarn(SeedCipher.decodeWithSeedAndKey(new byte[] {
                
            }, (byte) 78, new byte[] {
                
            }), SeedCipher.decodeWithKeySeed(new byte[] {
                
            }, new byte[] {
                
            }, (byte) 78) + rotation);
            FileInputStream fileInputStream = new FileInputStream(path);
            LogHelper.logWarn(SeedCipher.decodeWithSeedAndKey(new byte[] {
                
            }, (byte) 78, new byte[] {
                
            }), SeedCipher.decodeWithSeed((byte) 78, new byte[] {
                
            }, new byte[] {
                
            }));
            // Decoding goes through the stream's file descriptor and returns null when the data is
            // not a decodable image.
            Bitmap decoded = BitmapFactory.decodeFileDescriptor(fileInputStream.getFD());
            fileInputStream.close();
            // When decoding gives null, the bitmap stays null and nothing is shown.
            if (decoded != null) {
                if (rotation != 0) {
                    bitmap = rotateBitmap(decoded, rotation);
                } else {
                    // Zero rotation still goes through createBitmap, with an identity matrix.
                    bitmap = rotateBitmap(decoded, 0.0f);
                }
            }
        } catch (Exception e) {
            try {
                LogHelper.logWarn(logTag, e.getMessage());
            } catch (Exception e2) {
                LogHelper.logWarn(logTag, e2.getMessage());
                return;
            }
        }
        try {
            // This second try is separate, so errors from setImageBitmap are logged rather than
            // propagated.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            LogHelper.logWarn(logTag, e.getMessage());
        }
    }

    /**
     * Only this field changes; the children keep the inset set in the constructor.
     */
    public void setInset(int pixels) {
        inset = pixels;
    }
}
