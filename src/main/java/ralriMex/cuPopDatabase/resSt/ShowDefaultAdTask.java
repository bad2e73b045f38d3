package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

class ShowDefaultAdTask implements Runnable {
    final ActivityLauncher launcher;
    final Activity activity;

    ShowDefaultAdTask(ActivityLauncher launcher1, Activity activity1) {
        this.launcher = launcher1;
        this.activity = activity1;
    }

    @Override
    public void run() {
        lifetimeIteratorRan.getPopupHolder().showAdDefault(activity, false);
    }
}
