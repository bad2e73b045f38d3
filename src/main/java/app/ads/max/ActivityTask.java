/*
 * Runnable that hands a stored activity back to its loader, after marking the loader's current
 * request key dismissed.
 */
package app.ads.max;

import android.app.Activity;

class ActivityTask implements Runnable {
    final AdLoader loader;
    final Activity activity;

    ActivityTask(AdLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void run() {
        loader.markDismissed(loader.getRequestKey());

        loader.onLoadIn(activity);
    }

}
