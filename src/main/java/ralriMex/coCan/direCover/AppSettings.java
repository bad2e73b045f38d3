package ralriMex.coCan.direCover;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ralriMex.coCan.direCover.storage.prefs.PreferencesHelper;
import ralriMex.cuPopDatabase.resSt.AdRegistry;
import ralriMex.cuPopDatabase.resources.util.CryptoUtils;

/**
 * The app's settings and launch statistics. Settings are the app's string resources, looked up
 * by name; the first launch time and the launch count are kept in private preferences.
 */
public class AppSettings {
    static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final String PREFS_NAME = "launch_stats";
    private static final String FIRST_LAUNCH_TIME = "first_launch_time";
    private static final String LAUNCH_COUNT = "launch_count";

    public static StateCallbacks callback;
    private static Context appContext;
    private static boolean activityAlive = false;

    /** Counts this launch and records the first launch time once. */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = PreferencesHelper.getPreferences(appContext, PREFS_NAME);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(FIRST_LAUNCH_TIME)) {
            editor.putLong(FIRST_LAUNCH_TIME, System.currentTimeMillis());
        }
        editor.putInt(LAUNCH_COUNT, prefs.getInt(LAUNCH_COUNT, 0) + 1).apply();
    }

    /** The setting named {@code key}, or null when the app has none. */
    public static String getSetting(String key, Context context) {
        if (context == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static String getSetting(String key) {
        return getSetting(key, appContext);
    }

    /** Each registered ad network's setting (its ranking weight), for those the app has one for. */
    public static Map<String, String> loadSettingsMap(Activity activity) {
        Map<String, String> settings = new HashMap<>();
        for (String network : AdRegistry.modules.keySet()) {
            String value = getSetting(network, activity);
            if (value != null) {
                settings.put(network, value);
            }
        }
        return settings;
    }

    public static int getLaunchCount() {
        return appContext == null ? 0 : PreferencesHelper.getPreferences(appContext, PREFS_NAME).getInt(LAUNCH_COUNT, 0);
    }

    public static void setCallback(StateCallbacks stateCallbacks) {
        callback = stateCallbacks;
    }

    public static long getFirstLaunchTime() {
        return appContext == null ? 0L : PreferencesHelper.getPreferences(appContext, PREFS_NAME).getLong(FIRST_LAUNCH_TIME, 0L);
    }

    public static boolean isWithinOneDay(long time, long other) {
        return Math.abs(time - other) < DAY_MILLIS;
    }

    /** Whether the first launch was today. */
    public static boolean isCheckedToday() {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(getFirstLaunchTime());
        Calendar now = Calendar.getInstance();
        return first.get(Calendar.YEAR) == now.get(Calendar.YEAR) && first.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    public static int getAppVersion() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    /** Keeps the screen on while an activity of the app is shown; cleared when it is destroyed. */
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Marks whether an activity of the app is alive. */
    public static void setActivityAlive(boolean value) {
        activityAlive = value;
    }

    /** The app's package name: its own folder name under shared storage, and the name the report service files it under. */
    public static String getAppPackageName() {
        return appContext == null ? "" : appContext.getPackageName();
    }

    /** The value's hex digest; "" when the digest's algorithm can't be had (its name is hidden). */
    public static String hash(String value) {
        try {
            return CryptoUtils.digestHex(value);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The start of the names of the app's own cached assets. */
    public static String getCachePrefix(Activity activity) {
        return activity.getPackageName();
    }

    /** The app's name as the launcher shows it. */
    public static String getAppLabel() {
        return appContext == null ? "" : appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String formatByteSize(long bytes) {
        return String.format(Locale.US, "%.2f MB", bytes / (1024f * 1024f));
    }

    public static String getPrimaryAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
