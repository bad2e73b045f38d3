/*
 * Cancels any pattern vibration still waiting and schedules a new one after delay milliseconds, so
 * a burst of requests yields only the last. The Handler and the waiting task are static fields of
 * instPlatform shared by every instance, and both are touched only on the thread that runs this
 * task.
 */
package ralriMex.coCan.direCover;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * {@link PatternVibrationTask} started after {@code delay} milliseconds ({@link instPlatform#primImag});
 * a newer request replaces one still waiting.
 */
class DelayedVibrationTask extends PatternVibrationTask {
    final long delay;

    /**
     * The repeat flag passes to the parent and is carried into the PatternVibrationTask scheduled
     * later.
     */
    DelayedVibrationTask(Activity activity, boolean repeat, long delay) {
        super(activity, repeat);
        this.delay = delay;
    }

    @Override
    public void run() {
        // The handler is made once on the main looper and reused, so that removeCallbacks below
        // searches the same queue the earlier task was posted to.
        if (instPlatform.vibrationHandler == null) {
            instPlatform.vibrationHandler = new Handler(Looper.getMainLooper());
        }
        if (instPlatform.pendingVibration != null) {
            instPlatform.vibrationHandler.removeCallbacks(instPlatform.pendingVibration);
        }
        // A plain PatternVibrationTask is posted rather than this task, so running it plays the
        // pattern at once instead of scheduling again.
        instPlatform.pendingVibration = new PatternVibrationTask(activity, repeat);
        instPlatform.vibrationHandler.postDelayed(instPlatform.pendingVibration, delay);
    }
}
