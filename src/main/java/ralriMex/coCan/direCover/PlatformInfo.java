/*
 * Two static lookups that return device ids from a given Context, one through immutableEscCo and
 * one from the system settings.
 */
package ralriMex.coCan.direCover;

import android.content.Context;
import android.provider.Settings;

import ralriMex.coCan.direCover.protocolEquaPre.immutableEscCo;

/**
 * Ids the device itself gives.
 */
public class PlatformInfo {

    public static String getPlatformId(Context context) {
        return immutableEscCo.getHardwareUuid(context);
    }

    public static String getSystemId(Context context) {
        // Reads the ANDROID_ID entry of Settings.Secure through the context's content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
