/*
 * Starts the application and decides per process how much to initialise. Startup determines
 * whether the current process is the app's main process and initialises configuration. Settings
 * and the static context are set up only in the main process. It then either runs startSdk or
 * marks itself initialised, depending on a stored setting. startSdk brings up analytics, popups
 * and Tenjin, then registers the lifecycle listener. initWithActivity later binds popups and
 * Tenjin to a concrete activity. Popup failures are caught, logged and, in the main process,
 * reported to analytics, so startup continues.
 */
package ralriMex.coCan.direCover.placementStl;

import cipher.StringCipher;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import java.util.List;

import ralriMex.coCan.direCover.events.TenjinTracker;
import ralriMex.coCan.direCover.AppSettings;
import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.onlineInfrastructureIte.PopupManager;

public class MainApplication extends MultiDexApplication {
    /**
     * Assigned only in the main process during onCreate; stays null in any other process.
     */
    private static Context appContext;
    /**
     * Written by ActivityLifecycleListener on resume and cleared on destroy of the same activity.
     */
    public static Activity currentActivity;
    private final String channelName = StringCipher.decodeWithSeed((byte) 106, new byte[]{}, new byte[]{});
    final String className = MainApplication.class.getName();
    /**
     * False until onCreate computes it, so anything reading it earlier treats the process as
     * secondary.
     */
    boolean isMainProcess = false;
    /**
     * Becomes true only on the onCreate branch that skips startSdk; startSdk itself resets it to
     * false.
     */
    private boolean initialized = false;

    /**
     * Only the PopupManager call is guarded. TenjinTracker.init runs after the try block, so it
     * still runs when popups fail, and its own exceptions propagate to the caller.
     */
    private void initPopupsAndTenjin() {
        try {
            PopupManager.getInstance().init(this, isMainProcess);
        } catch (Throwable ex) {
            LogHelper.logWarn(className, StringCipher.decodeWithSeed((byte) 106, new byte[]{}, new byte[]{}) + ex.getMessage());
            if (isMainProcess) {
                AnalyticsManager.getInstance().trackEventWithContext(getApplicationContext(), StringCipher.decodeWithSeed((byte) 106, new byte[]{}, new byte[]{}), StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 106, new byte[]{}) + ex.getMessage());
            }
        }
        TenjinTracker.init(this, isMainProcess);
    }

    /**
     * Finds this process's name by matching its pid against the running processes. If no
     * ActivityManager is returned, it falls back to Application.getProcessName. If no pid matches,
     * it returns an empty string, which onCreate then treats as a non-main process.
     */
    private String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 106));
        if (am == null) {
            return Application.getProcessName();
        }
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcInfo : runningApps) {
            LogHelper.logError(className, StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 106) + runningAppProcInfo.processName);
            if (runningAppProcInfo.pid == pid) {
                return runningAppProcInfo.processName;
            }
        }
        return "";
    }


    private void prepare() {
    }

    public void startSdk() {
        initialized = false;
        if (isMainProcess) {
            LogHelper.logError(className, StringCipher.decodeWithSeed((byte) 106, new byte[]{}, new byte[]{}));
            // Analytics is initialised first because the failure path in initPopupsAndTenjin may
            // report through it.
            AnalyticsManager.getInstance().init(getApplicationContext());
        }
        prepare();


        initPopupsAndTenjin();

        // Registered after the SDK setup, so lifecycle callbacks only start flowing once popups
        // and Tenjin have been initialised.
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));

        if (isMainProcess) {
            AnalyticsManager.getInstance().trackEventWithContext(getApplicationContext(), StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 106), StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 106));
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * A failure in either binding call is caught by the same handler. A PopupManager failure
     * therefore skips TenjinTracker.onInit.
     */
    public void initWithActivity(Activity activity) {
        try {
            PopupManager.getInstance().bindActivity(this, activity);
            TenjinTracker.onInit(activity, this, isMainProcess);
        } catch (Throwable ex) {
            LogHelper.logError(className, StringCipher.decodeWithSeed((byte) 106, new byte[]{}, new byte[]{}) + ex.getMessage());
            if (isMainProcess) {
                AnalyticsManager.getInstance().trackEventWithContext(getApplicationContext(), StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 106, new byte[]{}), StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 106, new byte[]{}) + ex.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.logError(className, StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 106, new byte[]{}) + toString());
        // The process counts as main only when its name equals the package name exactly. A
        // secondary process whose name is the package plus a suffix therefore fails this test.
        isMainProcess = getPackageName().equals(getProcessName(getApplicationContext()));
        ConfigFacade.init(this);
        if (isMainProcess) {
            appContext = this;
            AppSettings.initialize(this);
        }
        String info = AppSettings.getSetting(StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 106), this);
        // When the stored setting differs from the fixed value, the full startSdk chain runs. When
        // it matches, no SDK or lifecycle listener is started and isInitialized reports true.
        if (!StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 106, new byte[]{}).equals(info)) {
            startSdk();
        } else {
            initialized = true;
            LogHelper.logError(className, StringCipher.decodeWithSeed((byte) 106, new byte[]{}, new byte[]{}));
        }
    }
}
