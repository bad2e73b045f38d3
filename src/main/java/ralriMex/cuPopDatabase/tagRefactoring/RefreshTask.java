/*
 * Runnable queued by onRestart when the scheduler is busy; running it calls startServices on the
 * held activity.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

class RefreshTask implements Runnable {
    final MainActivity activity;

    RefreshTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.startServices();
    }
}
