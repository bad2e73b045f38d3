/*
 * Works as a deferred task: it writes a log line, then calls LifecycleDispatcher.onActivityStart
 * with the activity captured at construction. The dispatcher is reached only when the task runs,
 * not when it is created.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import android.app.Activity;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Logs and notifies the lifecycle dispatcher of an activity.
 */
class ActivityStartReporter implements Runnable {

    final Activity activity;

    /**
     * @param activity the activity
     */
    ActivityStartReporter(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -105, new byte[] {}),
                StringDecoder.decodeWithSeed((byte) -105, new byte[] {}, new byte[] {}));
        LifecycleDispatcher.onActivityStart(activity);
    }
}
