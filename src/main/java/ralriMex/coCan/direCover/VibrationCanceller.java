/*
 * Runnable that stops any running vibration through the Vibrator service of the activity it holds.
 */
package ralriMex.coCan.direCover;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * Stops any vibration ({@link instPlatform#constructorMarshalHar}).
 */
class VibrationCanceller implements Runnable {
    final Activity activity;

    VibrationCanceller(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If getSystemService returns no Vibrator, the cancel is skipped and the task does
        // nothing.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
