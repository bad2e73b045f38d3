package ralriMex.cuPopDatabase.resSt;

/** ActivityLauncher's show of the launch ad through AdScheduler's manager, on the UI thread. */
class StartLaunchAdTask implements Runnable {
    final ActivityLauncher launcher;

    StartLaunchAdTask(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        AdScheduler.manager.start();
    }
}
