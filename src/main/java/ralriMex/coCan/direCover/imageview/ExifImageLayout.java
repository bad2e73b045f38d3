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
    private int inset = 20;

    public ExifImageLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        imageView = new ZoomImageView(context);
        borderView = new BorderView(context);
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        addView(imageView, layoutParams);
        addView(borderView, layoutParams);
        inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) inset, getResources().getDisplayMetrics());
        imageView.setHorizontalPadding(inset);
        borderView.setInset(inset);
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, float f) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Maps the EXIF orientation of the file to degrees; 0 on any failure
    private static int readExifRotation(String str) {
        int i = 0;
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(str);
            switch (exifInterface.getAttributeInt(SeedCipher.decodeWithKeySeed(new byte[] {
                
            }, new byte[] {
                
            }, (byte) 78), 1)) {
                case 3:
                    return 180;
                case 6:
                    return 90;
                case 8:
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

    public void loadImage(String str, boolean z) {
        Bitmap bitmap = null;
        try {
            LogHelper.logWarn(SeedCipher.decodeWithSeedAndKey(new byte[] {
                
            }, (byte) 78, new byte[] {
                
            }), SeedCipher.decodeWithKeySeed(new byte[] {
                
            }, new byte[] {
                
            }, (byte) 78) + str);
            int readExifRotation = readExifRotation(str);
            LogHelper.logWarn(SeedCipher.decodeWithSeedAndKey(new byte[] {
                
            }, (byte) 78, new byte[] {
                
            }), SeedCipher.decodeWithKeySeed(new byte[] {
                
            }, new byte[] {
                
            }, (byte) 78) + readExifRotation);
            FileInputStream fileInputStream = new FileInputStream(str);
            LogHelper.logWarn(SeedCipher.decodeWithSeedAndKey(new byte[] {
                
            }, (byte) 78, new byte[] {
                
            }), SeedCipher.decodeWithSeed((byte) 78, new byte[] {
                
            }, new byte[] {
                
            }));
            Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fileInputStream.getFD());
            fileInputStream.close();
            if (decodeFileDescriptor != null) {
                if (readExifRotation != 0) {
                    bitmap = rotateBitmap(decodeFileDescriptor, (float) readExifRotation);
                } else {
                    bitmap = rotateBitmap(decodeFileDescriptor, 0.0f);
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
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            LogHelper.logWarn(logTag, e.getMessage());
        }
    }

    public void setInset(int i) {
        inset = i;
    }
}
