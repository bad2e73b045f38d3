package ralriMex.coCan.direCover;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * {@link VibrateOptions} started after {@code delay} milliseconds ({@link instPlatform#primImag});
 * a newer request replaces one still waiting.
 */
class VibrateTask2Ext extends VibrateOptions {
    final long delay;

    VibrateTask2Ext(Activity activity, boolean repeat, long delay) {
        super(activity, repeat);
        this.delay = delay;
    }

    @Override
    public void run() {
        if (instPlatform.handler == null) {
            instPlatform.handler = new Handler(Looper.getMainLooper());
        }
        if (instPlatform.timerTask != null) {
            instPlatform.handler.removeCallbacks(instPlatform.timerTask);
        }
        instPlatform.timerTask = new VibrateOptions(activity, repeat);
        instPlatform.handler.postDelayed(instPlatform.timerTask, delay);
    }
}
