/*
 * Runnable that asks the popup holder to show its default ad on the stored activity, passing false
 * as the second argument.
 */
package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

class ShowDefaultAdTask implements Runnable {
    final ActivityLauncher launcher;
    final Activity activity;

    ShowDefaultAdTask(ActivityLauncher launcher, Activity activity) {
        this.launcher = launcher;
        this.activity = activity;
    }

    @Override
    public void run() {
        lifetimeIteratorRan.getPopupHolder().showAdDefault(activity, false);
    }
}
