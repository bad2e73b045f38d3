/*
 * Stores the visible flag as AdRegistry.debugFlag and queues a flush. It then applies priorities:
 * the stage ids when visible, or the settings map loaded for the current activity when hidden.
 */
package ralriMex.cuPopDatabase.resSt;

import ralriMex.coCan.direCover.AppSettings;

class VisibilityUpdater implements Runnable {
    final boolean visible;
    final int threshold;

    VisibilityUpdater(boolean visible, int threshold) {
        this.visible = visible;
        this.threshold = threshold;
    }

    @Override
    public void run() {
        AdRegistry.debugFlag = visible;

        AdLifecycle.queueFlush();

        if (visible) {
            AdLifecycle.applyPriorities(AdRegistry.stageIds);
            ScoreStore scoreStore = AdRegistry.scoreStore;
            // When visible, the threshold goes to the score store, and it is dropped when no score
            // store exists.
            if (scoreStore != null) scoreStore.setThreshold(threshold);
        } else {
            AdLifecycle.applyPriorities(AppSettings.loadSettingsMap(AdRegistry.currentActivity));
        }
    }

}
