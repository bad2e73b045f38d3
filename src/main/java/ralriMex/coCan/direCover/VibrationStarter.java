/*
 * Runnable that starts one vibration of a fixed number of milliseconds through the Vibrator
 * service of the activity it holds.
 */
package ralriMex.coCan.direCover;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * One vibration of {@code duration} milliseconds ({@link instPlatform#flashModule}).
 */
class VibrationStarter implements Runnable {
    final Activity activity;
    final long duration;

    VibrationStarter(Activity activity, long duration) {
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public void run() {
        // If getSystemService returns no Vibrator, the vibration is skipped and nothing else
        // happens.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(duration);
        }
    }
}
