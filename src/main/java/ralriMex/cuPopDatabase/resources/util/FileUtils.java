/*
 * Android file and stream helpers: saving bitmaps as PNG, copying files through FileChannel,
 * resolving content Uris to files, and reading assets, files or streams into strings or bytes.
 * Folders are created under the app's external files directory through getExternalDir, which takes
 * its Context from LogHelper. Streams opened here are closed with closeQuietly, which skips nulls
 * but rethrows an IOException on close as a RuntimeException. readBytes and readStreamAsString
 * report read failures as null, while the asset and file readers throw when their source cannot be
 * opened.
 */
package ralriMex.cuPopDatabase.resources.util;

import strings.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public final class FileUtils
{
    public static boolean saveBitmap(Bitmap bitmap, String filePath)
    {
        if (null == bitmap) {
            return false;
        }
        BufferedOutputStream bos = null;
        try {
            // FileNotFoundException here, for instance from a missing parent folder, makes the
            // method return false.
            bos = new BufferedOutputStream(new FileOutputStream(filePath), 8 * 1024);
            // PNG is lossless, so the quality value 70 is ignored by compress.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
        } catch (FileNotFoundException e) {

        } finally {
            // Closing also flushes the 8 KB buffer; a failure at that point escapes as a
            // RuntimeException even though compress already returned.
            closeQuietly(bos);
        }
        return false;
    }

    public static void copyFile(File srcFile, File dstFile)
    {
        // A missing source or a null argument makes the copy a silent no-op.
        if (srcFile == null || !srcFile.exists() || null == dstFile) {
            return;
        }
        FileInputStream inChannel = null;
        FileOutputStream outChannel = null;
        try {
            if (!dstFile.exists()) {
                dstFile.createNewFile();
            }

            inChannel = new FileInputStream(srcFile);
            outChannel = new FileOutputStream(dstFile);
            transferChannel(inChannel, outChannel);
        } catch (Exception e) {
            // Any failure while creating or copying is wrapped, and the finally block still closes
            // both streams.
            throw new RuntimeException(FileUtils.class.getClass().getName(), e);
        } finally {
            closeQuietly(inChannel, outChannel);
        }
    }

    @SuppressLint("NewApi")
    public static File getPathFromUri(Activity activity, Uri uri)
    {
        String filePath = "";
        Cursor cursor = null;
        // Below API level 11 the activity's managed query is used, otherwise a CursorLoader.
        if (DeviceUtils.getSdkInt() < Build.VERSION_CODES.HONEYCOMB) {
            String[] columns = new String[]{};
            // managedQuery ties the cursor's lifetime to the activity, so this branch does not
            // close it, unlike the loader branch.
            cursor = activity.managedQuery(uri, columns, null, null, null);

            int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decodeKeyFirst((byte) -110, new byte[]{},
                    new byte[]{}));
            // The result of moveToFirst is not checked, so an empty cursor makes getString throw.
            cursor.moveToFirst();
            filePath = cursor.getString(columnIndex);
        } else {
            String[] proj = {};
            CursorLoader loader = new CursorLoader(activity, uri, proj, null, null, null);
            // Calling loadInBackground directly runs the query synchronously on the calling
            // thread.
            cursor = loader.loadInBackground();
            int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decodeKeyFirst((byte) -110, new byte[]{},
                    new byte[]{}));
            cursor.moveToFirst();

            filePath = cursor.getString(columnIndex);
            cursor.close();
        }

        return new File(filePath);
    }

    public static File createFile(String folderPath, String fileName)
    {
        File file = new File(getDirPath(folderPath), fileName);
        try {
            // IOException is swallowed and createNewFile returns false for an existing file, so
            // the File is returned whether or not it exists on disk.
            file.createNewFile();
        } catch (IOException ioe) {

        }
        return file;
    }

    public static void closeQuietly(Closeable... closeables)
    {
        // Null or empty varargs return at once, and null entries are skipped below.
        if (null == closeables || closeables.length <= 0) {
            return;
        }
        for (Closeable cb : closeables) {
            try {
                if (null == cb) {
                    continue;
                }
                cb.close();
            } catch (IOException e) {
                throw new RuntimeException(FileUtils.class.getClass().getName(), e);
            }
        }
    }

    public static void transferChannel(FileInputStream inChannel, FileOutputStream outChannel) throws IOException
    {
        FileChannel src = inChannel.getChannel();
        FileChannel dst = outChannel.getChannel();
        // Copies src.size() bytes starting at position 0 in a single transferTo call.
        src.transferTo(0, src.size(), dst);
    }

    public static boolean isExternalStorageMounted()
    {
        return StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -110).equals(Environment.getExternalStorageState());
    }

    public static final byte[] readBytes (InputStream is)
    {
        if (is == null)
            return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[100];
        int bytesRead;
        try {
            // Reads in 100-byte chunks until read returns 0 or -1; the stream is left open for the
            // caller to close.
            while ((bytesRead = is.read(buffer, 0, 100)) > 0) {
                bos.write(buffer, 0, bytesRead);
            }
        } catch (IOException io) { return null; }
        return bos.toByteArray();
    }

    public static String readAssetAsString(Context context, String assetName)
    {
        InputStream is;
        try {
            is = context.getResources().getAssets().open(assetName);
        } catch (Exception e) {
            // The message carries the asset name, but the original exception is not attached.
            throw new RuntimeException(FileUtils.class.getName() + StringDecoder.decodeKeyFirst((byte) -110, new byte[]{},
                    new byte[]{}) + assetName + StringDecoder.decodeKeyMiddle(new byte[]{},
                    (byte) -110, new byte[]{}));
        }
        // readStreamAsString closes the asset stream.
        return readStreamAsString(is);
    }

    public static String getDirPath(String path)
    {
        return getExternalDir(path).getAbsolutePath();
    }

    public static File getExternalDir(String path)
    {
        // The path ends with a separator, and the result of mkdirs is ignored, so the File is
        // returned even if the folder could not be made.
        String dirPath = LogHelper.getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator
                + path + File.separator;
        File destDir = new File(dirPath);
        destDir.mkdirs();
        return destDir;
    }

    public static String readStreamAsString(InputStream is)
    {
        if (is == null) {
            return null;
        }
        StringBuilder result = null;
        try {
            // The reader uses the default charset, and readLine strips line endings, so "a\nb"
            // becomes "ab".
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            result = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            result = null;
        } finally {
            closeQuietly(is);
        }
        return result != null ? result.toString() : null;
    }

    public static void writeBytesToFile(byte[] bytes, String strDir, String fileName)
    {
        File folder = new File(strDir);
        folder.mkdirs();
        File destFile = new File(strDir, fileName);
        InputStream is = new ByteArrayInputStream(bytes);
        // An existing file is left untouched; bytes are written only when the file is absent.
        if (!destFile.exists()) {
            OutputStream os = null;
            try {
                destFile.createNewFile();
                os = new FileOutputStream(destFile);
                byte[] buffer = new byte[1024];
                int length;
                while (-1 != (length = is.read(buffer))) {
                    os.write(buffer, 0, length);
                }
                os.flush();
            } catch (Exception e) {
                throw new RuntimeException(FileUtils.class.getClass().getName(), e);
            } finally {
                closeQuietly(is, os);
            }
        }
    }

    public static String readFileAsString(String file)
    {
        FileInputStream is = null;
        try
        {
            is = new FileInputStream(file);
        }
        catch (Exception e)
        {
            // Like readAssetAsString, the message holds the path but not the cause.
            throw new RuntimeException(FileUtils.class.getName() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -110) + file + StringDecoder.decodeKeyMiddle(new byte[]{},
                    (byte) -110, new byte[]{}));
        }
        return readStreamAsString(is);
    }
}
