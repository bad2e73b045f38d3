/*
 * Runnable that calls initSdks on the MainActivity it was built with.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

class InitTask implements Runnable {
    final MainActivity activity;

    InitTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.initSdks();
    }
}
