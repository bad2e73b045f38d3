package ralriMex.cuPopDatabase.resSt;

/** ActivityLauncher's show of the launch ad through AdScheduler's manager, on the UI thread. */
class TargetActionTask implements Runnable {
    final ActivityLauncher launcher;

    TargetActionTask(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        AdScheduler.manager.start();
    }
}
