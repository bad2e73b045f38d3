/*
 * Runnable queued by onStop when the scheduler is busy; running it calls releaseResources on the
 * held activity.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

class ReleaseTask implements Runnable {
    final MainActivity activity;

    ReleaseTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.releaseResources();
    }
}
