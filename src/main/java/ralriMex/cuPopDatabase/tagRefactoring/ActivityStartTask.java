/*
 * Runnable built with a MainActivity; when run, it releases the ad lifecycle first and then
 * PurchaseFlow, in that order.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resSt.AdLifecycle;

class ActivityStartTask implements Runnable {
    final MainActivity activity;

    ActivityStartTask(MainActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void run() {
        AdLifecycle.releaseAll();
        PurchaseFlow.releaseAll();
    }
}
