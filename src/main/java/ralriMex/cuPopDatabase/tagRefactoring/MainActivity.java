/*
 * Hosts the app's screen and routes each Android lifecycle callback to the ad, purchase, analytics
 * and reporting helpers. onStart, onResume, onPause, onStop and onRestart each first check
 * TaskScheduler.isQueueEmpty(). When the queue is empty, the helper call runs at once. Otherwise a
 * small Runnable holding this activity is enqueued, so the call runs later through the scheduler.
 * onCreate queues the startup tasks and starts the scheduler, and onDestroy tears everything down
 * and ends the process.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.StringDecoder;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import java.util.List;

import quataRel.documentAssFlash.editorUi.HostActivity;
import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.scheduler.TaskScheduler;
import ralriMex.coCan.direCover.events.TenjinTracker;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resSt.AdLifecycle;
import ralriMex.headCommonAssi.dialogFe.deTaskCo;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

import app.ads.max.AdLoader;

public class MainActivity extends HostActivity {
    /**
     * Log tag for every LogHelper call in this class; it is also passed to trackScreen when the
     * back key is handled.
     */
    private static final String TAG = StringDecoder.decodeWithKeySeed(
            new byte[]{},
            new byte[]{},
            (byte) -55
    );

    /**
     * Read by onRestart, which starts the services again only while this is false.
     */
    boolean launchDone = false;
    /**
     * Set true in onStop and false again in onRestart, so it is true only between a stop and the
     * next restart.
     */
    boolean stopped = false;

    /**
     * Pauses all ads and stops the purchase flow. It runs from onStop when the queue is empty,
     * otherwise later through ReleaseTask, which is why it is package-visible.
     */
    final void releaseResources() {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                (byte) -55
        ));
        AdLifecycle.pauseAll();
        PurchaseFlow.onStop();
    }

    // Kills every other running process of the app, then this one.
    private void killProcesses() {
        // Any failure while listing or killing other processes is swallowed, so the self-kill
        // after the try still runs.
        try {
            // If the decoded name yields no ActivityManager, the cast or the next call throws and
            // control falls to the catch.
            ActivityManager manager = (ActivityManager) getSystemService(
                    StringDecoder.decodeWithSeedAndKey(
                            new byte[]{},
                            (byte) -55,
                            new byte[]{}
                    )
            );
            List<ActivityManager.RunningAppProcessInfo> processes =
                    manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo proc : processes) {
                // Skips this process, so it is killed only after the loop.
                if (proc.pid != android.os.Process.myPid()) {
                    android.os.Process.killProcess(proc.pid);
                }
            }
        } catch (Exception ignored) {
        }
        // Runs even when the listing failed, and ends this process, so nothing placed after it
        // would run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Any exception from launching is logged as a warning and not rethrown, so callers such as
     * onRestart and RefreshTask carry on.
     */
    final void startServices() {
        try {
            LogHelper.logError(TAG, StringDecoder.decodeWithSeed(
                    (byte) -55,
                    new byte[]{},
                    new byte[]{}
            ));
            AdLifecycle.launchIfAllowed(robuAss.getContext());
        } catch (Exception ex) {
            LogHelper.logWarn(TAG, ex.getMessage());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // The back key opens the confirm dialog and goes no further; other keys go on to the window's views.
        if (ev.getAction() == KeyEvent.ACTION_DOWN && ev.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Tracking and the dialog happen only on key down, so one press shows the dialog once
            // and not again on key up.
            AnalyticsManager.getInstance().trackScreen(
                    getApplicationContext(),
                    TAG,
                    StringDecoder.decodeWithSeedAndKey(
                            new byte[]{},
                            (byte) -55,
                            new byte[]{}
                    )
            );
            LogHelper.logDebug(TAG, StringDecoder.decodeWithKeySeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -55
            ));
            DialogHelper.getInstance().showConfirmDialog(this);
        }
        // Because of short-circuit evaluation, super.dispatchKeyEvent is never called for the back
        // key and false is returned on both down and up. Other keys return whatever super returns.
        return ev.getKeyCode() != KeyEvent.KEYCODE_BACK && super.dispatchKeyEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PurchaseFlow sees each result first, and only results it reports as not handled (false)
        // reach the default handling.
        if (!PurchaseFlow.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                (byte) -55
        ));
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().trackScreen(
                getApplicationContext(),
                StringDecoder.decodeWithSeedAndKey(
                        new byte[]{},
                        (byte) -55,
                        new byte[]{}
                ),
                StringDecoder.decodeWithKeySeed(
                        new byte[]{},
                        new byte[]{},
                        (byte) -55
                )
        );
        // Throwable is caught, so even an Error from the tracker only logs a warning and onCreate
        // continues.
        try {
            TenjinTracker.onActivityStarted(this);
        } catch (Throwable t) {
            LogHelper.logWarn(TAG, StringDecoder.decodeWithSeedAndKey(
                    new byte[]{},
                    (byte) -55,
                    new byte[]{}
            ) + t.getMessage());
        }
        ReportingFacade.startIfReady(this);
        getWindow().setBackgroundDrawableResource(android.R.color.black);
        // A new LogForwarder is installed on robuAss each time the activity is created.
        robuAss.setLogForwarder(new LogForwarder());
        // The later lifecycle methods test this queue to decide whether to act now or defer.
        scheduleTasks();
        LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(
                new byte[]{},
                (byte) -55,
                new byte[]{}
        ));
    }

    @Override
    protected void onDestroy() {
        LogHelper.logError(TAG,
                StringDecoder.decodeWithSeedAndKey(
                        new byte[]{}, (byte) -55,
                        new byte[]{})
        );
        super.onDestroy();
        // Teardown order is ads, then purchases, then processes, because killProcesses does not
        // return.
        AdLifecycle.endAll();
        PurchaseFlow.resetAll();
        killProcesses();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the one that
        // first started the activity.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                (byte) -55
        ));
        // With an empty queue, ads are destroyed at once. Otherwise an ActivityPauseTask is queued
        // with priority value 1010 and the flag false.
        if (TaskScheduler.isQueueEmpty()) {
            LogHelper.logError(TAG, StringDecoder.decodeWithSeed(
                    (byte) -55,
                    new byte[]{},
                    new byte[]{}
            ));
            AdLifecycle.destroyAll();
        } else {
            LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(
                    new byte[]{},
                    (byte) -55,
                    new byte[]{}
            ));
            TaskScheduler.enqueue(new ActivityPauseTask(this), 1010, false);
        }
        // The tracker and reporting calls each have their own try, so a failure in one does not
        // skip the other.
        try {
            TenjinTracker.onActivityPaused(this);
        } catch (Throwable t) {
            LogHelper.logWarn(TAG, StringDecoder.decodeWithKeySeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -55
            ) + t.getMessage());
        }
        try {
            // onPause calls refreshActivity on the reporting facade, while onResume calls
            // stopReporting.
            ReportingFacade.refreshActivity();
        } catch (Throwable t) {
            LogHelper.logWarn(TAG, StringDecoder.decodeWithKeySeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -55
            ) + t.getMessage());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        LogHelper.logDebug(TAG, StringDecoder.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                (byte) -55
        ));
        // Cleared before the launch check, so the flag set by onStop covers only the stop that
        // just ended.
        stopped = false;
        if (!launchDone) {
            // Sends a reporting event with null as its second argument before the services are
            // started now or deferred.
            ReportingFacade.sendEvent(
                    StringDecoder.decodeWithSeed(
                            (byte) -55,
                            new byte[]{},
                            new byte[]{}
                    )
                    , null);
            if (TaskScheduler.isQueueEmpty()) {
                startServices();
            } else {
                // Deferred start goes through RefreshTask at medium priority, using the
                // four-argument enqueue form.
                TaskScheduler.enqueue(new RefreshTask(this), TaskScheduler.PRIORITY_MEDIUM, false, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                (byte) -55
        ));
        // Ads resume at once when the queue is idle; otherwise ActivityResumeTask is queued at
        // very high priority.
        if (TaskScheduler.isQueueEmpty()) {
            AdLifecycle.resumeAll();
        } else {
            TaskScheduler.enqueue(new ActivityResumeTask(this), TaskScheduler.PRIORITY_VERY_HIGH, false, true);
        }
        try {
            TenjinTracker.onActivityResumed(this);
        } catch (Throwable t) {
            LogHelper.logWarn(TAG, StringDecoder.decodeWithKeySeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -55
            ) + t.getMessage());
        }
        try {
            ReportingFacade.stopReporting();
        } catch (Throwable t) {
            LogHelper.logWarn(TAG, StringDecoder.decodeWithKeySeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -55
            ) + t.getMessage());
        }
    }

    @Override
    protected void onStart() {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                (byte) -55
        ));
        super.onStart();
        // When the queue is idle, ads and purchases are released directly; otherwise
        // ActivityStartTask is queued at above-normal priority.
        if (TaskScheduler.isQueueEmpty()) {
            AdLifecycle.releaseAll();
            PurchaseFlow.releaseAll();
        } else {
            TaskScheduler.enqueue(new ActivityStartTask(this), TaskScheduler.PRIORITY_ABOVE_NORMAL, false, true);
        }
    }

    @Override
    protected void onStop() {
        LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(
                new byte[]{},
                (byte) -55,
                new byte[]{}
        ));
        super.onStop();
        // The flag is set before the check is posted; new Handler() binds to this thread's looper
        // and runs ScreenOffCheckTask 200 ms later.
        stopped = true;
        new Handler().postDelayed(new ScreenOffCheckTask(this), 200);
        if (TaskScheduler.isQueueEmpty()) {
            releaseResources();
        } else {
            // Deferred release uses ReleaseTask with value 2000 and the flag false, the same
            // three-argument form as in onPause.
            TaskScheduler.enqueue(new ReleaseTask(this), 2000, false);
        }
    }

    /**
     * Tracks a screen event and then initializes deTaskCo with this activity; initSdks calls it.
     */
    protected void initReports() {
        AnalyticsManager.getInstance()
                .trackScreen(
                        getApplicationContext(),
                        StringDecoder.decodeWithSeedAndKey(
                                new byte[]{},
                                (byte) -55,
                                new byte[]{}
                        ),
                        StringDecoder.decodeWithSeedAndKey(
                                new byte[]{},
                                (byte) -55,
                                new byte[]{}
                        )
                );
        deTaskCo.initialize(this);
    }

    /**
     * Logs, tracks, runs initReports, asks PurchaseFlow to check Play Services, then records the
     * current time on AdLoader.
     */
    protected void initSdks() {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                (byte) -55
        ));
        AnalyticsManager.getInstance().trackScreen(
                getApplicationContext(),
                StringDecoder.decodeWithSeedAndKey(
                        new byte[]{},
                        (byte) -55,
                        new byte[]{}
                ),
                StringDecoder.decodeWithKeySeed(
                        new byte[]{},
                        new byte[]{},
                        (byte) -55
                )
        );
        initReports();
        PurchaseFlow.checkPlayServices(this);
        // Stores System.currentTimeMillis(), in milliseconds, as the last ad load time.
        AdLoader.setLastLoadTime(System.currentTimeMillis());
    }

    public void scheduleTasks() {
        // Reporting setup is queued with value 1, and InitTask at low priority with both flags
        // true.
        TaskScheduler.enqueue(new ReportingSetupTask(this), 1);
        TaskScheduler.enqueue(new InitTask(this), TaskScheduler.PRIORITY_LOW, true, true);
        // start is called only after both tasks are enqueued.
        TaskScheduler.getInstance().start();
    }
}
