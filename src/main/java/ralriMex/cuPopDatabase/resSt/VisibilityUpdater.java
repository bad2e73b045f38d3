package ralriMex.cuPopDatabase.resSt;

import ralriMex.coCan.direCover.parRai;

class VisibilityUpdater implements Runnable {
    final boolean visible;
    final int threshold;

    VisibilityUpdater(boolean visible, int threshold) {
        this.visible = visible;
        this.threshold = threshold;
    }

    @Override
    public void run() {
        assoEvaluateBus.debugFlag = visible;

        tagTemplate.queueFlush();

        if (visible) {
            tagTemplate.applyPriorities(assoEvaluateBus.stageIds);
            ScoreStore scoreStore = assoEvaluateBus.scoreStore;
            if (scoreStore != null) scoreStore.setThreshold(threshold);
        } else {
            tagTemplate.applyPriorities(parRai.loadSettingsMap(assoEvaluateBus.currentActivity));
        }
    }

}
