/*
 * Deferred show callback that, when run, calls the owner's preloadAndShow with the captured
 * activity and flags false, false, true.
 */
package ralriMex.cuPopDatabase.resSt.dispatch;

import android.app.Activity;

import app.ads.max.PendingShowCallback;

class PreloadCallback
        implements PendingShowCallback {
    final Activity activity;
    final InterstitialAdManager owner;
    PreloadCallback(InterstitialAdManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void run() {
        owner.preloadAndShow(activity, false, false, true);
    }
}
