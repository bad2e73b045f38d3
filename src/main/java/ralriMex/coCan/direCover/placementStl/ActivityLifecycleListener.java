/*
 * Mirrors each activity lifecycle callback into a log entry and, in the main process only, into
 * analytics calls. On creation and destruction it also maintains the shared ActivityStack. On
 * resume and destroy it maintains the static MainApplication.currentActivity reference. The owning
 * application supplies the log tag (className) and the isMainProcess flag. That flag must already
 * be set before this listener is registered, which holds because MainApplication.onCreate computes
 * it before startSdk registers the listener.
 */
package ralriMex.coCan.direCover.placementStl;

import cipher.StringCipher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.cuPopDatabase.activity.ActivityStack;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Owning application, read on every callback for its log tag, its process flag and its
     * application context.
     */
    final MainApplication application;

    ActivityLifecycleListener(MainApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogHelper.logError(application.className, activity.getLocalClassName() + StringCipher.decodeWithSeed((byte) 29, new byte[]{}, new byte[]{}) + activity);
        // Every created activity is pushed here in every process, unlike the analytics calls, so
        // the stack tracks activities even in secondary processes.
        ActivityStack.getInstance().push(activity);
        // Applied to every new activity regardless of process; onActivityDestroyed clears the
        // window's keep-screen-on flag for the same activity.
        AppSettings.keepScreenOn(activity);
        if (application.isMainProcess) {
            AnalyticsManager.getInstance().trackScreen(application.getApplicationContext(), activity.getLocalClassName(), StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 29));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogHelper.logError(application.className, activity.getLocalClassName() + StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 29, new byte[]{}) + activity);
        // Removes the activity from the shared stack in every process, pairing with the push in
        // onActivityCreated.
        ActivityStack.getInstance().remove(activity);
        // The reference is cleared only if it still points at this activity. If activity A is
        // destroyed after activity B has resumed and replaced it, B stays current.
        if (MainApplication.currentActivity == activity) {
            MainApplication.currentActivity = null;
        }
        // Runs in every process, before the main-process-only analytics call below.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (application.isMainProcess) {
            AnalyticsManager.getInstance().trackScreen(application.getApplicationContext(), activity.getLocalClassName(), StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 29, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogHelper.logError(application.className, activity.getLocalClassName() + StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 29) + activity);
        if (application.isMainProcess) {
            // closePage here pairs with openPage in onActivityResumed, so each page view spans the
            // resume-to-pause interval. It is reported before the generic screen event.
            AnalyticsManager.getInstance().closePage(activity.getLocalClassName());
            AnalyticsManager.getInstance().trackScreen(application.getApplicationContext(), activity.getLocalClassName(), StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 29));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogHelper.logError(application.className, activity.getLocalClassName() + StringCipher.decodeWithSeed((byte) 29, new byte[]{}, new byte[]{}) + activity);
        if (application.isMainProcess) {
            // Set only in the main process, so in other processes the static field is never
            // assigned by this listener and stays null.
            MainApplication.currentActivity = activity;
            AnalyticsManager.getInstance().openPage(activity.getLocalClassName());
            AnalyticsManager.getInstance().trackScreen(application.getApplicationContext(), activity.getLocalClassName(), StringCipher.decodeWithSeed((byte) 29, new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogHelper.logError(application.className, activity.getLocalClassName() + StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 29) + activity);
        if (application.isMainProcess) {
            AnalyticsManager.getInstance().trackScreen(application.getApplicationContext(), activity.getLocalClassName(), StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 29, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogHelper.logError(application.className, activity.getLocalClassName() + StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 29) + activity);
        if (application.isMainProcess) {
            // beginActivity on start and endActivity on stop bracket the started-to-stopped
            // interval. This is wider than the resume/pause page interval.
            AnalyticsManager.getInstance().beginActivity(activity.getLocalClassName());
            AnalyticsManager.getInstance().trackScreen(application.getApplicationContext(), activity.getLocalClassName(), StringCipher.decodeWithSeed((byte) 29, new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogHelper.logError(application.className, activity.getLocalClassName() + StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 29, new byte[]{}) + activity);
        if (application.isMainProcess) {
            AnalyticsManager.getInstance().endActivity(activity.getLocalClassName());
            AnalyticsManager.getInstance().trackScreen(application.getApplicationContext(), activity.getLocalClassName(), StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 29, new byte[]{}));
        }
    }
}
