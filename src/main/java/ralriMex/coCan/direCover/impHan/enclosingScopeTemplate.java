/*
 * Static helpers for activity results: handleActivityResult dispatches on the request code and
 * turns a picked file, a camera capture or a gallery image into a path, then hands it to the
 * native coveMagicGl or to the onImagePicked hook. Gallery URIs are resolved to file paths by
 * their document authority or scheme, and then by a content resolver query that reads one column.
 * Paths are kept in public static fields. cameraPath is read but never assigned here, so it must
 * already hold the capture file's path when the camera result is handled. Two bitmap helpers
 * downsample images: one rewrites the file as JPEG, the other returns the decoded bitmap.
 */
package ralriMex.coCan.direCover.impHan;

import decoding.StringDecoder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class enclosingScopeTemplate {
    private static final String logTag = enclosingScopeTemplate.class.getSimpleName();
    private static int defaultQuality = 100;
    private static int defaultMaxSize = 100;

    /**
     * Holds the last path from the file-select result; it is set to empty rather than left null
     * before it reaches native code.
     */
    public static String selectedPath = "";
    public static String cameraPath = "";
    public static Uri fileUri;

    // Implemented in native code.
    public static native void coveMagicGl(String path);

    /**
     * These codes are matched in handleActivityResult, so they must equal the codes used when the
     * requests were launched.
     */
    public static final int requestCamera = 10110;
    public static final int requestPickImage = 20110;
    public static final int requestSelectFile = 3011;

    /**
     * Built once, when the class loads, from the platform file path plus a suffix.
     */
    public static final String baseUri = instPlatform.filePath + StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{});

    /**
     * Runs the query with the given selection and reads one named column from the first row. It
     * returns an empty string, never null, when the cursor is null, has no rows or the query
     * throws.
     */
    private static String getDataColumn(Uri uri, String selection) {
        String filePath = "";
        Activity activity = instPlatform.getActivity();
        try {
            Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{})));
                }
                cursor.close();
            }
        } catch (Exception e) {
            LogHelper.logWarn(logTag, e.getMessage());
        }
        return filePath;
    }

    /**
     * Any exception inside the switch is logged and swallowed, so a malformed result never
     * propagates to the caller.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = instPlatform.getActivity();
        try {
            LogHelper.logError(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{}) + resultCode);

            switch (requestCode) {
                case requestSelectFile:
                    if (resultCode == Activity.RESULT_OK) {
                        // A null intent throws here and falls to the outer catch, which skips the
                        // scan and the coveMagicGl call.
                        selectedPath = data.getStringExtra(StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{}));
                        LogHelper.logWarn(logTag,selectedPath);                        try {
                            // new File(null) throws NullPointerException, which is caught here, so
                            // a missing extra still reaches the null check below.
                            File scannedFile = new File(selectedPath);
                            // Starts an asynchronous media scan; the result is not awaited before
                            // the native call.
                            new MediaFileScanner(activity, scannedFile);
                        } catch (Exception e) {
                            LogHelper.logWarn(logTag, e.getMessage());
                        }
                        // Keeps the native call from receiving null.
                        if (selectedPath == null) {
                            selectedPath = "";
                        }
                        coveMagicGl(selectedPath);
                    }
                    break;

                case requestCamera:
                    if (resultCode == Activity.RESULT_OK) {
                        try
                        {
                            LogHelper.logWarn(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{}) + cameraPath);
                            // The camera result carries no path of its own, so the stored
                            // cameraPath is used, and true marks the image as coming from the
                            // camera.
                            onImagePicked(cameraPath, true);
                        }catch (Exception ex){
                            LogHelper.logWarn(logTag,ex.getMessage());
                        }
                    }
                    break;

                case requestPickImage:
                    LogHelper.logError(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{}));
                    if (resultCode == Activity.RESULT_OK)
                    {
                        // Unlike the camera branch, an exception during path resolution here goes
                        // to the outer catch. If no URI kind matches, the hook receives null.
                        String imagePath = getImagePathFromIntent(data);
                        LogHelper.logWarn(logTag,StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{}) + imagePath);
                        onImagePicked(imagePath, false);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception ex) {
            LogHelper.logWarn(logTag, ex.getMessage());
        }
    }

    /**
     * This method and the hooks that follow have empty bodies, so results routed to them are
     * dropped in this class.
     */
    public static void onInstanceRestored(Activity activity, Bundle savedInstanceState) {
    }

    public static void onUriSelected(Uri selectedUri) {
    }

    public static void onImagePicked(String imagePath, boolean bPickedFromCamera) {
    }

    public static void onCaptureDone() {
    }

    public static void ordiFun(int reqCode, int resCode) {
    }

    /**
     * Downsamples the image and rewrites it in place as JPEG.
     *
     * @param path    Image file path.
     * @param quality JPEG quality passed to the compressor.
     */
    public static void compressToFile(String path, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // The first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        // Example: 3000x2000 gives scale 3 (3000/800 = 3.75, truncated) and inSampleSize 4. A
        // square image, or one whose longer side is at most 800, keeps scale 1 and still gets
        // inSampleSize 2.
        int scale = 1;
        if (width > height && width > 800.0f) {
            scale = (int) (width / 800.0f);
        }
        if (width < height && height > 800.0f) {
            scale = (int) (height / 800.0f);
        }
        // The +1 means the image is at least halved. The decoder rounds inSampleSize down to a
        // power of two, so 3 acts as 2.
        options.inSampleSize = scale + 1;

        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;

        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        // Returns without touching the file when the decode fails, for example on a missing or
        // non-image file.
        if (bmp == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The image is encoded fully into memory first, so the source file is opened for writing
        // only after the JPEG bytes exist.
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        try {
            // Overwrites the original path in place; write errors are logged and not rethrown.
            FileOutputStream fos = new FileOutputStream(new File(path));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception ex) {
            LogHelper.logWarn(logTag, ex.getMessage());
        }
    }

    /**
     * Resolves a gallery result URI to a file path. For a document URI, the authority picks
     * between a media-store lookup by the id after the separator and a lookup on a content URI
     * with the numeric id appended. Otherwise a matching scheme either queries the resolver
     * directly or takes the URI's own path. It returns null when nothing matches.
     */
    @TargetApi(19)
    private static String getImagePathFromIntent(Intent data) {
        String imagePath = null;
        Activity activity = instPlatform.getActivity();
        Uri uri = data.getData();
        // A null data URI throws here, and the exception reaches handleActivityResult's catch.
        LogHelper.logWarn(logTag,StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{}) + uri.toString());
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            //from MediaStore
            String documentId = DocumentsContract.getDocumentId(uri);
            if (StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{}).equals(uri.getAuthority())) {
                // A document id without the separator throws ArrayIndexOutOfBoundsException to the
                // caller.
                String id = documentId.split(StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{}))[1];
                String selection = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{}) + id;
                imagePath = getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            }
            else if (StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{}).equals(uri.getAuthority())) {
                // Long.valueOf throws NumberFormatException when the document id is not numeric.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{})), Long.valueOf(documentId));
                imagePath = getDataColumn(contentUri, null);
            }
        }
        else if (StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            imagePath = getDataColumn(uri, null);
        }
        else if (StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -27).equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    public static void createScannedFile(Context context, String dirPath) {
        // dirPath is joined directly to the fixed name with no separator added, and an existing
        // file is neither recreated nor rescanned.
        File f = new File(dirPath + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -27));
        if (!f.exists()) {
            try {
                f.createNewFile();
                new MediaFileScanner(context, f);
            } catch (Exception ex) {
                LogHelper.logWarn(logTag, ex.getMessage());
            }
        }
    }

    /**
     * Queries the intent's URI directly for the data column and skips document-URI handling, so
     * failures yield an empty string rather than null.
     */
    private static String resolvePathFromIntentData(Intent data) {
        String imagePath = null;
        String path = null;
        Uri uri = data.getData();
        LogHelper.logWarn(logTag,StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{}) + uri.getPath());
        path = getDataColumn(uri, null);
        imagePath = path;
        return imagePath;
    }

    public static void globBandwidth(int totalRead, int totalWrote) {
    }

    /**
     * Decodes the file subsampled to roughly fit reqWidth by reqHeight, using the larger of the
     * two ratios.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(filePath, options);
            int width = options.outWidth;
            int height = options.outHeight;
            float widthScale = 0.0f;
            float heightScale = 0.0f;
            // Example: 2000x1000 with a 500x500 target gives ratios 4 and 2, so inSampleSize is 4.
            // An image that already fits leaves both ratios at 0, which the decoder treats as 1
            // (full size).
            if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
                widthScale = (float) width / reqWidth;
                heightScale = (float) height / reqHeight;
                LogHelper.logWarn(logTag,StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{}) + width);
                LogHelper.logWarn(logTag,StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -27) + height);
                LogHelper.logWarn(logTag,StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{}) + reqWidth);
                LogHelper.logWarn(logTag,StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{}) + reqHeight);
            }
            options.inJustDecodeBounds = false;
            float scaleFactor = Math.max(widthScale, heightScale);
            LogHelper.logWarn(logTag,StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -27) + widthScale);
            LogHelper.logWarn(logTag,StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{}) + heightScale);
            // Truncation means a ratio of 1.9 becomes 1, so the result can stay larger than
            // requested.
            options.inSampleSize = (int) scaleFactor;
            LogHelper.logWarn(logTag,StringDecoder.decodeWithSeed((byte) -27, new byte[]{}, new byte[]{}) + scaleFactor);
            bitmap = BitmapFactory.decodeFile(filePath, options);
            WeakReference<Bitmap> ref = new WeakReference<>(bitmap);
            bitmap = ref.get();
        } catch (Exception ex) {
            LogHelper.logWarn(logTag, ex.getMessage());
        }
        // Returns null when the decode fails or any step throws.
        return bitmap;
    }
}
