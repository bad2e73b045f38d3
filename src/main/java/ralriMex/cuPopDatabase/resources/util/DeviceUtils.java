package ralriMex.cuPopDatabase.resources.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;

/**
 * Device and build checks.
 */
public final class DeviceUtils {

    private DeviceUtils() {}

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Logs go to logcat too only in a debuggable build.
     */
    public static boolean isConsoleEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The online popup can be used only while the device has a connected network.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the activity stopped because the screen went off (the user did not leave the game).
     */
    public static boolean isScreenOff(Activity activity) {
        PowerManager power = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        return power != null && !power.isInteractive();
    }
}
