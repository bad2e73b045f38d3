package ralriMex.cuPopDatabase.resSt;

import android.widget.RelativeLayout;

import app.ads.max.AdLoader;

/**
 * An auction handler that shows the winning module's ad of one kind on the placement overlay,
 * then reports the failed-show key when asked to (as conMult's own handlers do).
 */
abstract class KindConsumer extends StepHandler {
    final int adType;
    final boolean logFailures;

    KindConsumer(int adType, boolean logFailures) {
        this.adType = adType;
        this.logFailures = logFailures;
    }

    @Override
    public void accept(AdLoader loader) {
        loader.attachBannerView(AdLoader.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        loader.reportEvent(AdRegistry.currentActivity, -1001, adType, null);
        if (logFailures) {
            runtimeSource.logFailure(loader.getRequestKey());
        }
        AdLoader.skipNextPopup = true;
    }
}
