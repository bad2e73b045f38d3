/*
 * Offers an ID lookup that logs an error and always returns an empty string, whatever context it
 * is given.
 */
package ralriMex.coCan.direCover;

import cipher.CipherHelper;

import android.content.Context;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class EmptyIdProvider {

    private static final String logTag = CipherHelper.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) -27);

    public static String getEmptyId(Context context) {
        LogHelper.logError(logTag, CipherHelper.decodeKeyMiddle(new byte[] {}, (byte)-27, new byte[]{}));
        return "";
    }
}
