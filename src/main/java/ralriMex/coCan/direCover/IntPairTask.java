package ralriMex.coCan.direCover;

import java.util.ArrayList;

/**
 * Adds two steps to the vibration pattern that {@link VibrateOptions} plays
 * ({@link instPlatform#heaInfRefer}); {@link instPlatform#primHeaderCom} clears it.
 */
class IntPairTask implements Runnable {
    final int first;
    final int second;

    IntPairTask(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (instPlatform.pendingList == null) {
            instPlatform.pendingList = new ArrayList<Long>();
        }
        instPlatform.pendingList.add((long) first);
        instPlatform.pendingList.add((long) second);
        instPlatform.elapsedTime += first + second;
    }
}
