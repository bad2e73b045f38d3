package ralriMex.cuPopDatabase.resSt;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.max.AdLoader;
import app.ads.max.MaxAdManager;
import app.ads.max.RankedItem;
import quataRel.documentAssFlash.editorUi.HostActivity;
import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.plDaFiel.ConfigManager;

/**
 * The registry of ad modules: each network's module by name, in the order they were put, with the
 * activity they show in, the selection mode, the networks' rankings and the show-time gates.
 * AdPlatformMode names its selection modes.
 */
public class AdRegistry {
    public static Map<String, AdLoader> modules = registered();
    public static HostActivity currentActivity;
    /** Set once the launch ad's remote timeout has run out. */
    public static boolean checked;
    public static boolean reloadEnabled;
    public static boolean debugFlag;
    /** The networks' ranking weights while the debug view is shown (VisibilityUpdater); none are handed in here. */
    public static Map<String, ?> stageIds;
    public static ScoreStore scoreStore = new ScoreStore();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The app's one ad network: the AppLovin MAX module; the remote config's arrival starts it (AdConfigListener). */
    private static Map<String, AdLoader> registered() {
        Map<String, AdLoader> modules = new LinkedHashMap<>();
        modules.put(MaxAdManager.NAME, new MaxAdManager());
        ConfigManager.setConfigListener(new AdConfigListener());
        return modules;
    }

    /** How a show picks its module: the first ready one in map order, or by ranking, or every module counts. */
    public static int getSelectMode() {
        return RemoteConfig.getInt(RemoteConfig.AD_SELECT_MODE, AdPlatformMode.FIRST);
    }

    /** The networks ranked by their weekly share (the ranked list the show paths walk). */
    public static ArrayList<RankedItem> getWeeklyRanking() {
        return scoreStore.getWeeklyRanking();
    }

    public static ArrayList<RankedItem> getMonthlyRanking() {
        return scoreStore.getMonthlyRanking();
    }

    public static ArrayList<RankedItem> getRecentRanking() {
        return scoreStore.getRecentRanking();
    }

    /** False while the clock stands before the app's first launch (a clock set back). */
    public static boolean checkTimeValid() {
        return System.currentTimeMillis() >= AppSettings.getFirstLaunchTime();
    }

    /** True once the remote grace period after the first launch, in seconds, has passed. */
    public static boolean isDeadlinePassed() {
        long graceMillis = RemoteConfig.getInt(RemoteConfig.AD_GRACE_SECONDS, 0) * 1000L;
        return System.currentTimeMillis() >= AppSettings.getFirstLaunchTime() + graceMillis;
    }

    public static void runOnCurrentUi(Runnable task) {
        mainHandler.post(task);
    }

    public static void runOnUiAfter(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    public static void runDelayed(Runnable task) {
        mainHandler.postDelayed(task, 1000L);
    }

    /** A show is done and its ranked item counted: the rankings are stored. */
    public static void saveRankings() {
        scoreStore.saveRankings();
    }
}
