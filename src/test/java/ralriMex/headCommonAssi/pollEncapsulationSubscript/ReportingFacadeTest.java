package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.gameanalytics.sdk.GameAnalytics;
import com.tenjin.android.TenjinSDK;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

import ralriMex.coCan.direCover.events.TenjinTracker;
import ralriMex.coCan.direCover.lifecycle.GameAnalyticsTracker;
import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.plDaFiel.ConfigManager;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.tagRefactoring.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReportingFacadeTest.ShadowSettings.class)
public class ReportingFacadeTest {
    private static final long HOUR = 60 * 60 * 1000L;

    /** The app's settings as a build that holds its GameAnalytics keys would give them (their names are hidden, so empty). */
    @Implements(AppSettings.class)
    public static class ShadowSettings {
        public static final Map<String, String> values = new HashMap<>();

        @Implementation
        public static String getSetting(String key) {
            return values.get(key);
        }
    }

    @Before
    public void logToConsole() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Robolectric's clock starts near zero; the app's clock reads real times only some seconds in.
    private static Activity startGame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    // The tracker's own registration name is hidden (empty) and refused: the relay's caller registers it by name.
    private static Activity startGameWithGameAnalytics() {
        ShadowSettings.values.put("", "key");
        Activity activity = startGame();
        LifecycleDispatcher.registerListener("game", GameAnalyticsTracker.getInstance());
        LifecycleDispatcher.onInit(activity);
        GameAnalytics.designEvents.clear();
        return activity;
    }

    // On init the relay starts GameAnalytics with the app's keys; counted and timed events become design events, nameless ones are left out.
    @Test
    public void relayStartsGameAnalyticsAndSendsDesignEvents() {
        startGameWithGameAnalytics();
        assertTrue(GameAnalytics.initialized);
        assertTrue(GameAnalytics.build.contains("key"));
        LifecycleDispatcher.onTextIntEvent("coins", 5);
        LifecycleDispatcher.onTimedEvent("level", 1200);
        LifecycleDispatcher.onKeyValueEvent("", "nameless");
        assertEquals(Arrays.asList("coins=5.0", "level1200"), GameAnalytics.designEvents);
    }

    // The engine's facade calls run on the UI thread and reach the relay; a start time and its end give the elapsed time.
    @Test
    public void facadeCallsReachAnalyticsOnUiThread() {
        startGameWithGameAnalytics();
        ReportingFacade.updateConfig("coins", 3);
        ReportingFacade.writeKeyValue("shop", "open");
        ReportingFacade.recordStartTime("stage");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ReportingFacade.clearKey("stage");
        idle();
        assertEquals(Arrays.asList("coins=3.0", "shop", "stage1500"), GameAnalytics.designEvents);
    }

    // The first-day-after message goes out on start; each reward goes out once when its count is reached within the first day.
    @Test
    public void usageMilestonesSendOnce() {
        startGame();
        ConfigManager.parseConfig("{\"\":true,\"event_tracking\":true}");
        TenjinSDK sdk = TenjinTracker.sdkInstance;
        sdk.sentEvents.clear();
        long now = ShadowSystem.currentTimeMillis();
        android.content.SharedPreferences stats = RuntimeEnvironment.getApplication().getSharedPreferences("launch_stats", Context.MODE_PRIVATE);
        stats.edit().putInt("launch_count", 2).putLong("first_launch_time", now - TenjinTracker.DAY_MILLIS - HOUR).commit();

        UsageTracker tracker = UsageTracker.getInstance();
        assertEquals(Arrays.asList(""), sdk.sentEvents);

        stats.edit().putLong("first_launch_time", now - HOUR).commit();
        for (int i = 0; i < 3; i++) {
            tracker.showLevelMessage();
        }
        for (int i = 0; i < 6; i++) {
            tracker.showStageMessage();
        }
        assertEquals(Arrays.asList("", "", ""), sdk.sentEvents);

        tracker.recordPurchase("bonus");
        assertEquals(Arrays.asList("", "", "", "bonus", ""), sdk.sentEvents);
    }

    // The analytics manager records screens, the time spent on each page and activity, and the facade's events.
    @Test
    public void analyticsManagerRecordsPagesAndEvents() {
        startGame();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        controller.pause().stop();
        ReportingFacade.dispatchMessage("boss");
        idle();
        assertTrue(loggedMillis("page android.app.Activity") >= 2000);
        assertTrue(loggedMillis("activity android.app.Activity") >= 2000);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("event boss ")));
    }

    private static long loggedMillis(String what) {
        Pattern pattern = Pattern.compile(Pattern.quote(what) + " (\\d+) ms");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            Matcher matcher = pattern.matcher(item.msg);
            if (matcher.find()) {
                return Long.parseLong(matcher.group(1));
            }
        }
        return -1;
    }
}
