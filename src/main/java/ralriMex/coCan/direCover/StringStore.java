package ralriMex.coCan.direCover;

import android.content.Context;

import ralriMex.coCan.direCover.protocolEquaPre.immutableEscCo;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Ids that come from outside the app: the advertising id and the Wi-Fi MAC address.
 */
public class StringStore {

    /** The advertising id, fetched off the calling thread; "" when none can be had. */
    public static String getAdvertisingId(Context context) {
        String[] result = {""};
        Thread fetcher = new Thread(new AdvertisingIdFetcher(context, result));
        fetcher.start();
        try {
            fetcher.join();
        } catch (InterruptedException e) {
            LogHelper.logWarn(StringStore.class.getSimpleName(), e.getMessage());
        }
        return result[0];
    }

    public static String getWifiMacAddress(Context context) {
        return immutableEscCo.getWifiMacAddress(context);
    }
}
