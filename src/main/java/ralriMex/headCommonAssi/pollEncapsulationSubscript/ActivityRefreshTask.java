/*
 * Runnable that logs a message and then passes its captured activity to
 * LifecycleDispatcher.onActivityResume. refreshActivity posts it to the UI thread.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import strings.StringDecoder;

import android.app.Activity;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ActivityRefreshTask implements Runnable {

    final Activity activity;

    ActivityRefreshTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -105, new byte[]{}), StringDecoder.decodeWithSeed((byte) -105, new byte[]{}, new byte[]{}));
        LifecycleDispatcher.onActivityResume(activity);
    }
}
