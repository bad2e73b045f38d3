package ralriMex.coCan.direCover;

import android.app.Activity;

/**
 * Plays the vibration pattern built by {@link IntPairTask}, once or repeated
 * ({@link instPlatform#cusConstructor}); the pattern's length is the period
 * {@link instPlatform#primImag} keeps in step with.
 */
class VibrateOptions implements Runnable {
    final Activity activity;
    final boolean repeat;

    VibrateOptions(Activity activity, boolean repeat) {
        this.activity = activity;
        this.repeat = repeat;
    }

    @Override
    public void run() {
        if (instPlatform.pendingList == null) {
            return;
        }
        long[] pattern = new long[instPlatform.pendingList.size()];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = ((Number) instPlatform.pendingList.get(i)).longValue();
        }
        instPlatform.intervalMillis = instPlatform.elapsedTime;
        new VibrateTask(this, pattern).run();
    }
}
