package ralriMex.cuPopDatabase.resSt.dispatch;

import android.app.Activity;

/** {@link PreloadCallback} under the name InterstitialAdManager registers it by. */
class ActivityOwner extends PreloadCallback {
    ActivityOwner(InterstitialAdManager owner, Activity activity) {
        super(owner, activity);
    }
}
