/*
 * Runnable built with a MainActivity; when run, it calls AdLifecycle.resumeAll() and does not read
 * the stored owner.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resSt.AdLifecycle;

class ActivityResumeTask implements Runnable {
    final MainActivity owner;

    ActivityResumeTask(MainActivity controller) {
        owner = controller;
    }

    @Override
    public void run() {
        AdLifecycle.resumeAll();
    }
}
