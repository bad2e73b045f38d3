/*
 * Runnable that defers a call to the loader's onHideIn, passing the activity captured when the
 * task was built.
 */
package app.ads.max;

import android.app.Activity;

class AttachAdViewTask implements Runnable {

    final AdLoader owner;
    final Activity activity;

    AttachAdViewTask(AdLoader loader, Activity activity) {
        owner = loader;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.onHideIn(activity);
    }
}
