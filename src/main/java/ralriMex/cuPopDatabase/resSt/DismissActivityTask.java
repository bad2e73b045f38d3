package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

class DismissActivityTask implements Runnable {
    final ActivityLauncher launcher;
    final Activity activity;

    DismissActivityTask(ActivityLauncher launcher1, Activity activity1) {
        this.launcher = launcher1;
        this.activity = activity1;
    }

    @Override
    public void run() {
        lifetimeIteratorRan.getPopupHolder().showAdDefault(activity, false);
    }
}
