/*
 * Runnable that, when run, passes its captured activity to the init method of AdScheduler's shared
 * manager.
 */
package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

class ActivityRunnable implements Runnable {
    final Activity activity;

    ActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdScheduler.manager.init(this.activity);
    }
}
