/*
 * Runnable built with a MainActivity; when run, it hands off to AdLifecycle.destroyAll() without
 * using that activity.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resSt.AdLifecycle;

class ActivityPauseTask implements Runnable {
    final MainActivity activity;

    ActivityPauseTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        AdLifecycle.destroyAll();
    }
}
