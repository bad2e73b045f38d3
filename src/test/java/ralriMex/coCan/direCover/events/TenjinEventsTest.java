/*
 * Checks what the host activity's create sets up for install tracking and error reporting, with
 * two shadows that record the calls into the engine. Each test goes through startGame, which
 * advances the clock, sets the game callback and builds the activity. The tests then read the
 * static TenjinTracker.sdkInstance or ReportHub fields that the app filled. Events are fired
 * through EventBus and ReportingFacade while ConfigManager.parseConfig swaps the remote config,
 * and the test SDK's sentEvents and transactions lists show what went out. The shadows' static
 * lists are not reset between tests, so the attribution test compares only the messages added
 * after a recorded size.
 */
package ralriMex.coCan.direCover.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.tenjin.android.TenjinSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystem;

import app.report.ReportHub;
import ralriMex.coCan.direCover.TaskPoster;
import ralriMex.coCan.direCover.instPlatform;
import ralriMex.coCan.direCover.plDaFiel.ConfigManager;
import ralriMex.cuPopDatabase.tagRefactoring.MainActivity;
import ralriMex.headCommonAssi.dialogFe.deTaskCo;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TenjinEventsTest.ShadowEngine.class, TenjinEventsTest.ShadowReportBridge.class})
public class TenjinEventsTest {

    /** Records the messages the platform hands to the engine. */
    @Implements(instPlatform.class)
    public static class ShadowEngine {
        /**
         * Shared by every test in the run; each entry is the message and its type joined by '#'.
         */
        static final List<String> messages = new ArrayList<>();

        @Implementation
        public static void infiniteProcedureLi(String message, int type) {
            messages.add(message + "#" + type);
        }
    }

    /** Records the report bridge's calls into the engine. */
    @Implements(deTaskCo.class)
    public static class ShadowReportBridge {
        /**
         * Counts calls to the warm-up entry point; the report test expects exactly one.
         */
        static int warmUps;
        static final List<String> reports = new ArrayList<>();

        @Implementation
        public static void cacheAssociative() {
            warmUps++;
        }

        @Implementation
        public static void immutableAudio(String source, int code, String message) {
            // Each report is kept as source/code/message, for example ads/7/loaded.
            reports.add(source + "/" + code + "/" + message);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Robolectric's clock starts near zero; the app's clock reads real times only some seconds in.
    private static ActivityController<MainActivity> startGame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        instPlatform.setGameCallback(new TaskPoster());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    // The main screen connects Tenjin under the device's id and asks once for attribution; its answer reaches the engine once.
    @Test
    public void sessionConnectsAndAttributionReachesEngineOnce() {
        startGame();
        // The activity's create sets this static instance; the test SDK exposes its connected
        // flag, store type, user id and attribution callback as fields.
        TenjinSDK sdk = TenjinTracker.sdkInstance;
        assertTrue(sdk.connected);
        assertEquals(TenjinSDK.AppStoreType.googleplay, sdk.appStore);
        assertFalse(sdk.getCustomerUserId().isEmpty());
        assertNotNull(sdk.attributionCallback);

        // Messages from launch and from earlier tests stay in the shared list, so only those after
        // this size are compared.
        int before = ShadowEngine.messages.size();
        sdk.attributionCallback.onSuccess(Collections.singletonMap("campaign", "spring"));
        idle();
        // A second answer with the same data must not send another message: after the snapshot the
        // list holds one entry, an empty message of type 0.
        sdk.attributionCallback.onSuccess(Collections.singletonMap("campaign", "spring"));
        idle();
        assertEquals(Arrays.asList("#0"), ShadowEngine.messages.subList(before, ShadowEngine.messages.size()));
    }

    // Gated events go out only in the first day after the first launch; optional ones on any day; neither without the remote flag.
    @Test
    public void gatedEventsNeedFlagAndFirstDay() {
        startGame();
        TenjinSDK sdk = TenjinTracker.sdkInstance;
        // Drops the events sent during launch so that only this test's events are compared.
        sdk.sentEvents.clear();
        ConfigManager.parseConfig("{\"\":true}");
        EventBus.fireName("welcome");
        EventBus.fireFile("daily");
        // Moving the first launch two days back takes the app out of its first day: fireName's
        // gated 'late' is then dropped, while fireFile's optional 'later' still goes out.
        RuntimeEnvironment.getApplication().getSharedPreferences("launch_stats", Context.MODE_PRIVATE).edit()
                .putLong("first_launch_time", ShadowSystem.currentTimeMillis() - 2 * TenjinTracker.DAY_MILLIS).commit();
        EventBus.fireName("late");
        EventBus.fireFile("later");
        // An empty config turns the flag off, so even the optional 'off' event is not sent.
        ConfigManager.parseConfig("{}");
        EventBus.fireFile("off");
        assertEquals(Arrays.asList("welcome", "daily", "later"), sdk.sentEvents);
    }

    // The bus hands each channel to its Tenjin consumer; named events need event tracking on, revenue needs the install setting.
    @Test
    public void busRoutesChannelsToTenjin() {
        startGame();
        TenjinSDK sdk = TenjinTracker.sdkInstance;
        sdk.sentEvents.clear();
        // Turns on event tracking, which fireTextEvent needs; fireMessage and reportEvent also go
        // out in this state.
        ConfigManager.parseConfig("{\"event_tracking\":true}");
        EventBus.fireTextEvent("level_up");
        EventBus.fireMessage("hint");
        ReportingFacade.reportEvent("shop_open", 2);
        // A revenue event; with no install setting in the config it records no transaction, as the
        // last check shows.
        ReportingFacade.trackEvent("gems_100", "inapp", "tag", 0.99, "USD");
        ConfigManager.parseConfig("{}");
        // With tracking off, 'muted' is dropped, while fireData's 'always' still goes out.
        EventBus.fireTextEvent("muted");
        EventBus.fireData("always");
        assertEquals(Arrays.asList("level_up", "hint", "shop_open", "always"), sdk.sentEvents);
        assertTrue(sdk.transactions.isEmpty());
    }

    // The main screen gives the report SDK the app's name and package; the engine's ids, warm-up and the SDK's reports go through while an activity lives.
    @Test
    public void reportBridgeSetsSdkAndForwardsReports() {
        ActivityController<MainActivity> controller = startGame();
        MainActivity activity = controller.get();
        // Lets the work posted during create run before the static fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The bridge stores the package name in baseUrl and the app label in customPath.
        assertEquals(activity.getPackageName(), ReportHub.baseUrl);
        assertEquals(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString(), ReportHub.customPath);

        // The account, session and device ids and the warm-up are handed over here; the looper is
        // then advanced before they are checked.
        deTaskCo.interfaceQueueFul("account-1");
        deTaskCo.ifProtocolPrimitive("session-1");
        deTaskCo.sequentialDynRo("device-1");
        deTaskCo.profileOpaque();
        // The report goes to the last listener registered with ReportHub and should reach the
        // engine once as ads/7/loaded.
        ReportHub.listeners.get(ReportHub.listeners.size() - 1).onReport("ads", 7, "loaded");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("account-1", ReportHub.accountId);
        assertEquals("session-1", ReportHub.sessionId);
        assertEquals("device-1", ReportHub.deviceId);
        assertEquals(1, ShadowReportBridge.warmUps);
        assertEquals(Arrays.asList("ads/7/loaded"), ShadowReportBridge.reports);

        // After the activity is destroyed, a new account id no longer reaches ReportHub, which
        // keeps account-1.
        controller.pause().stop().destroy();
        deTaskCo.interfaceQueueFul("account-2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("account-1", ReportHub.accountId);
    }
}
