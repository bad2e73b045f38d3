package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

/** AdScheduler's reload of the launch ad's modules, on the UI thread. */
class ActivityRestarter implements Runnable {
    final Activity activity;

    ActivityRestarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdScheduler.manager.scheduleInit(activity);
    }
}
