/*
 * Produces a smaller, orientation-corrected JPEG copy of a local image in the output directory and
 * returns the copy's path. resizeToFile first reads only the image bounds and picks a subsampling
 * factor from the width and height limits through powerOfTwoSampleSize and computeSampleSize. It
 * then decodes at that factor and reads the EXIF orientation into an ExifOrientation. When the
 * orientation needs it, a Matrix applies the flip and rotation. The result is written by
 * saveBitmap under a name from randomFileName, and the bitmap is then recycled. Any failure gives
 * null instead of a path.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image;

import build.Decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * 图片按指定宽、高缩放
 */
public class ImageResizer extends Resizer {

    /**
     * Log tag for every warning this class writes.
     */
    private static final String TAG = Decoder.decodeKeyMiddle(new byte[]{},(byte)64,new byte[]{});

    private File outputDir; //输出目录

    /**
     * The limits only choose the sample size, so the decoded bitmap is the source divided by a
     * whole factor, not scaled to exactly these bounds.
     */
    private int maxWidth;
    private int maxHeight;

    public ImageResizer(File outputDir, int width, int height) {
        this.outputDir = outputDir;
        this.maxWidth = width;
        this.maxHeight = height;
    }

    //保存缩放后的最终图片
    private static boolean saveBitmap(Bitmap bitmap, File outputFile) {
        // Success is set once compress returns without throwing; a failure to close afterwards is
        // only logged and does not change the result.
        boolean success = false;
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outputFile);
            // Quality 100 is the highest JPEG setting, so the size reduction comes from
            // subsampling alone.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            success = true;
        } catch (IOException e) {
            LogHelper.logWarn(TAG, e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogHelper.logWarn(TAG, e.getMessage());
                }
            }
        }

        return success;
    }

    //生成一个随机数的文件名
    protected String randomFileName() {
        // Milliseconds, a decoded separator and a random value from 0 to 999; two names made in
        // the same millisecond clash only when their random parts match.
        return System.currentTimeMillis() + Decoder.decodeKeyLast(new byte[]{},new byte[]{},(byte)64) + new Random().nextInt(1000);
    }

    /**
     * An unreadable file logs the IOException and keeps the defaults, rotation 0 without flip.
     */
    private static ExifOrientation readExifOrientation(String src) {
        int rotate = 0;
        boolean flip = false;
        try {
            ExifInterface exif = new ExifInterface(src);
            // ORIENTATION_NORMAL is the fallback when the attribute is absent; it, and any value
            // with no case below, leaves the identity orientation.
            int ori = exif.getAttributeInt(Decoder.decodeKeyFirst((byte)64,new byte[]{},new byte[]{}), ExifInterface.ORIENTATION_NORMAL);

            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    flip = false;
                    rotate = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    flip = false;
                    rotate = 180;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    flip = false;
                    rotate = 270;
                    break;
                }
                // Mirrored orientations are expressed as a horizontal flip plus a rotation, which
                // is how resizeToFile applies them; for example, a vertical flip equals a
                // horizontal flip plus 180 degrees.
                case ExifInterface.ORIENTATION_TRANSVERSE: {
                    flip = true;
                    rotate = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_TRANSPOSE: {
                    flip = true;
                    rotate = 270;
                    break;
                }
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: {
                    flip = true;
                    rotate = 0;
                    break;
                }
                case ExifInterface.ORIENTATION_FLIP_VERTICAL: {
                    flip = true;
                    rotate = 180;
                    break;
                }
            }
        } catch (IOException e) {
            LogHelper.logWarn(TAG, e.getMessage());
        }
        return new ExifOrientation(rotate, flip);
    }

    @Override
    public String resize(String src) {
        return resizeToFile(src);
    }

    public String resizeToFile(String src) {
        String out = null;
        try {
            // If the directory still does not exist, opening the output stream fails inside
            // saveBitmap and the method returns null.
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }

            File outputFile = new File(outputDir, randomFileName());

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills outWidth and outHeight without allocating pixels, so the factor
            // is known before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src, options);
            // Example: a 4000x3000 source with limits 800x600 gets factor 5, rounded to 8, and
            // decodes to 500x375.
            options.inSampleSize = powerOfTwoSampleSize(options, Math.min(maxWidth, maxHeight), maxWidth * maxHeight);
            options.inJustDecodeBounds = false;

            Bitmap bitmap = BitmapFactory.decodeFile(src, options);
            ExifOrientation orientation = readExifOrientation(src);
            // The identity orientation skips the matrix step, so no second bitmap is allocated.
            if (orientation.rotation != 0 || orientation.flipHorizontal) {
                Matrix matrix = new Matrix();
                boolean flip = orientation.flipHorizontal;
                int rotate = orientation.rotation;
                // postScale runs before postRotate, so the mirror is applied first and the
                // rotation second, matching how readExifOrientation pairs them.
                if (flip) {
                    matrix.postScale(-1, 1);
                }
                if (rotate != 0) {
                    matrix.postRotate(rotate);
                }

                try {
                    // createBitmap can hand back the source itself, so the original is recycled
                    // only when a new bitmap came back; on OutOfMemoryError the unrotated bitmap
                    // is saved instead.
                    Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,true);
                    if (bitmap != bmp) {
                        bitmap.recycle();
                        bitmap = bmp;
                    }
                } catch (OutOfMemoryError error) {
                    LogHelper.logWarn(TAG, error.getMessage());
                }
            }
            boolean saved = saveBitmap(bitmap, outputFile);
            // A null from the second decode throws on first use and lands in the outer catch, so
            // this check only guards against recycling twice.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            // The written file's absolute path is returned only when saveBitmap succeeded;
            // otherwise null is returned.
            return saved ? outputFile.getAbsolutePath() : out;
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
        }
        return out;
    }

    /**
     * Rounds the raw factor up to a power of two when it is 8 or less, and up to a multiple of 8
     * above that; for example, 3 becomes 4, 5 becomes 8 and 10 becomes 16.
     */
    public static int powerOfTwoSampleSize(BitmapFactory.Options options, int minSide, int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSide, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * With both limits given, this returns upperBound, the factor that keeps both sides at least
     * minSide, unless it falls below lowerBound, the factor needed to fit the pixel budget. For
     * 4000x3000 with minSide 600 and 480000 pixels, lowerBound is ceil(sqrt(25)) = 5 and
     * upperBound is min(6, 5) = 5, so the result is 5. A value of -1 disables that limit.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int minSide, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt((double) (w * h) / maxNumOfPixels));
        int upperBound = (minSide == -1) ? 128 :
                (int) Math.min(
                        Math.floor((double) w / minSide),
                        Math.floor((double) h / minSide));
        // An image smaller than minSide gives upperBound 0, which this replaces with lowerBound.
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        if ((maxNumOfPixels == -1) && (minSide == -1)) {
            return 1;
        } else if (minSide == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }
}
