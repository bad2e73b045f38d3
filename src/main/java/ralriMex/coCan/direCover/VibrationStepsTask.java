package ralriMex.coCan.direCover;

import java.util.ArrayList;

/**
 * Adds two steps to the vibration pattern that {@link PatternVibrationTask} plays
 * ({@link instPlatform#heaInfRefer}); {@link instPlatform#primHeaderCom} clears it.
 */
class VibrationStepsTask implements Runnable {
    final int first;
    final int second;

    VibrationStepsTask(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (instPlatform.vibrationPattern == null) {
            instPlatform.vibrationPattern = new ArrayList<Long>();
        }
        instPlatform.vibrationPattern.add((long) first);
        instPlatform.vibrationPattern.add((long) second);
        instPlatform.patternLength += first + second;
    }
}
