package ralriMex.coCan.direCover;

import android.app.Activity;

/**
 * Plays the vibration pattern built by {@link VibrationStepsTask}, once or repeated
 * ({@link instPlatform#cusConstructor}); the pattern's length is the period
 * {@link instPlatform#primImag} keeps in step with.
 */
class PatternVibrationTask implements Runnable {
    final Activity activity;
    final boolean repeat;

    PatternVibrationTask(Activity activity, boolean repeat) {
        this.activity = activity;
        this.repeat = repeat;
    }

    @Override
    public void run() {
        if (instPlatform.vibrationPattern == null) {
            return;
        }
        long[] pattern = new long[instPlatform.vibrationPattern.size()];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = ((Number) instPlatform.vibrationPattern.get(i)).longValue();
        }
        instPlatform.vibrationPeriod = instPlatform.patternLength;
        new VibrateTask(this, pattern).run();
    }
}
