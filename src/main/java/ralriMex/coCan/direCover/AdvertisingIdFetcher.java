/*
 * Looks up the device's advertising ID on whichever thread runs it and hands the value back
 * through a caller-owned array, so the caller reads it once the runnable has finished.
 */
package ralriMex.coCan.direCover;

import cipher.CipherHelper;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class AdvertisingIdFetcher implements Runnable {
    final Context context;
    /**
     * Only index 0 is written, so the array must have at least one slot.
     */
    final String[] result;

    AdvertisingIdFetcher(Context ctx, String[] res) {
        context = ctx;
        result = res;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // A null or empty ID is stored as an empty string; if the lookup throws, result[0]
            // keeps its old value and only a warning is logged.
            result[0] = TextUtils.isEmpty(adInfo.getId()) ? "" : adInfo.getId();
            LogHelper.logError(CipherHelper.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 115), CipherHelper.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 115) + result);
        } catch (Exception e) {
            LogHelper.logWarn(CipherHelper.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 115), e.getMessage());
        }
    }
}
