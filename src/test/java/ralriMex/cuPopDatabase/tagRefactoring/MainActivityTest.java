/*
 * Runs MainActivity through its lifecycle under Robolectric, with a recording ad module registered
 * and a shadow for the picked-file handler. One test also swaps in a shadow for the tracker's
 * static pause and resume calls. The tests check what the activity hands to the task scheduler,
 * report hub, ad modules, settings callback and platform relay. They also cover the exit path
 * through the back key and the activity stack, and the routing of other keys to the input layer.
 * The registries read here are static fields, so counts are compared with their values before
 * launch, and the scheduler is reset first.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import app.ads.max.AdLoader;
import app.report.ReportHub;
import quataRel.documentAssFlash.editorUi.robuAss;
import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.events.TenjinTracker;
import ralriMex.coCan.direCover.impHan.enclosingScopeTemplate;
import ralriMex.coCan.direCover.instPlatform;
import ralriMex.coCan.direCover.scheduler.TaskScheduler;
import ralriMex.cuPopDatabase.activity.ActivityStack;
import ralriMex.cuPopDatabase.resSt.AdRegistry;
import testsupport.ExitRefusal;
import testsupport.ShadowPickedFile;

/**
 * The picked-file shadow applies to every test in this class. One test adds the tracker shadow on
 * top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPickedFile.class)
public class MainActivityTest {

    /** An ad module that records the lifecycle calls it gets. */
    static class RecordingModule extends AdLoader {
        /**
         * Calls are kept in the order the activity makes them, so the tests can compare exact
         * sequences.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onStop() { calls.add("stop"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void restoreState() { calls.add("restore"); }
        @Override public void onDestroy() { calls.add("destroy"); }
        /**
         * A splash request is recorded as "launch".
         */
        @Override public void tryShowSplash(Activity activity) { calls.add("launch"); }
    }

    /** Records the pause and resume that the activity reports to Tenjin. */
    @Implements(TenjinTracker.class)
    public static class ShadowTenjinSession {
        /**
         * The list is static and is never cleared. It is read only in the one test that installs
         * this shadow.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        public static void onActivityPaused(Activity activity) { calls.add("paused"); }

        @Implementation
        public static void onActivityResumed(Activity activity) { calls.add("resumed"); }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The launcher goes through its lifecycle; its startup tasks run through the scheduler and the ads follow each step.
    @Test
    public void launchRunsStartupTasksAndLifecycle() {
        // The reset empties the queue, so the empty queue seen after launch shows that the startup
        // tasks were drained.
        TaskScheduler.getInstance().reset();
        // ReportHub's listener list is static, so the launch is expected to add exactly one
        // listener to whatever is already there.
        int listeners = ReportHub.listeners.size();
        RecordingModule module = new RecordingModule();
        AdRegistry.modules.put("recording", module);

        // setup() takes the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        assertTrue(TaskScheduler.isQueueEmpty());
        assertTrue(AdLoader.lastLoadTime > 0);
        assertEquals(listeners + 1, ReportHub.listeners.size());
        assertSame(activity, robuAss.getCurrentActivity());
        assertEquals(Arrays.asList("stop", "restore"), module.calls);
        assertTrue(TenjinTracker.sdkInstance.connected);
        assertNotNull(AppSettings.callback);

        module.calls.clear();
        controller.pause().stop();
        // idleFor advances the looper clock by 200 ms, so work posted with a delay after stop also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.stopped);
        // With the screen still interactive, a stop leaves launchDone false. The return below
        // therefore brings a launch.
        assertFalse(activity.launchDone);
        controller.restart().resume();
        idle();
        // This is the exact sequence across the pause, stop, restart and resume above, with the
        // launch request in the middle.
        assertEquals(Arrays.asList("stop", "pause", "launch", "stop", "restore"), module.calls);

        module.calls.clear();
        controller.pause().stop().destroy();
        assertTrue(module.calls.contains("destroy"));
        // Destroying the launcher ends the process, which ShadowProcess records for the current
        // pid.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    // Stopped by the screen going off, the game comes back without a launch ad.
    @Test
    public void screenOffStopSkipsLaunchOnReturn() {
        RecordingModule module = new RecordingModule();
        AdRegistry.modules.put("recording", module);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The screen is reported as off before the activity stops.
        shadowOf((PowerManager) controller.get().getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A stop while the screen is off sets launchDone, and that is what suppresses the launch
        // on return.
        assertTrue(controller.get().launchDone);
        module.calls.clear();
        controller.restart().resume();
        idle();
        assertFalse(module.calls.contains("launch"));
    }

    // Back opens the confirm dialog; its positive button closes every activity and exits the app.
    @Test
    public void backKeyConfirmExitsThroughActivityStack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The back key is not reported as handled, yet it opens the dialog.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        ExitRefusal refusal = new ExitRefusal();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(refusal);
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit -1", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // Two exits are attempted, with status 0 and then -1. Only the refusal of the second one
        // reaches this test.
        assertEquals(Arrays.asList(0, -1), refusal.statuses);
        assertTrue(activity.isFinishing());
        // Every activity was removed from the stack before the exit.
        assertEquals(0, ActivityStack.getInstance().getActivityCount());
    }

    // A key other than back goes on to the focused view of the window.
    @Test
    public void otherKeysReachWindowViews() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        List<Integer> keys = new ArrayList<>();
        View view = activity.getInputLayer();
        view.setOnKeyListener((v, keyCode, event) -> keys.add(keyCode));
        // The key is dispatched to the focused view, so the input layer must take focus first.
        assertTrue(view.requestFocus());
        // The listener returns the result of add, which is true, so the key counts as handled.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_A), keys);
    }

    // Tenjin hears a resume when the activity resumes and a pause when it pauses.
    @Test
    @Config(shadows = ShadowTenjinSession.class)
    public void pauseAndResumeReachTenjinAsSuch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // setup() resumes the activity once, and nothing has paused it yet.
        assertEquals(Arrays.asList("resumed"), ShadowTenjinSession.calls);
        controller.pause();
        assertEquals(Arrays.asList("resumed", "paused"), ShadowTenjinSession.calls);
    }

    // The host activity hands its lifecycle and results to the platform relay, once each.
    @Test
    public void hostRelaysLifecycleAndResultToPlatform() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertSame(activity, instPlatform.getActivity());
        // The relay's file path is the package name with a leading slash.
        assertEquals("/" + activity.getPackageName(), instPlatform.filePath);

        Intent picked = new Intent().putExtra("", "/sdcard/picked.png");
        // The result is delivered with the relay's file-selection request code. The shadow records
        // each path it is handed, so a single entry means the result was handed on once.
        shadowOf(activity).callOnActivityResult(enclosingScopeTemplate.requestSelectFile, Activity.RESULT_OK, picked);
        assertEquals(Arrays.asList("/sdcard/picked.png"), ShadowPickedFile.paths);
        controller.pause().stop();
    }
}
