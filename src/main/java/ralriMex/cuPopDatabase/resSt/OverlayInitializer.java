/*
 * Prepares the banner area for the current activity. It records the time with RateLimiter unless a
 * remote setting turns that off, flags a pending restart, and sends banner shown, hidden and error
 * events back to runtimeSource. It then makes sure a full-screen RelativeLayout root exists. The
 * layout parameters are built once and kept in runtimeSource, and on that first build each
 * eligible loader gets the activity and is attached to the root.
 */
package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdLoader;
import app.ads.max.AdVisibilityListener;

import build.StringDecoder;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import quataRel.documentAssFlash.editorUi.HostActivity;
import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class OverlayInitializer implements Runnable {
    OverlayInitializer() {
    }

    @Override
    public void run() {
        if (!RemoteConfig.getBoolSetting03()) {
            RateLimiter.markTime();
        }
        runtimeSource.restartPending = true;
        // The cast requires the activity that robuAss returns to be a HostActivity; any other type
        // throws ClassCastException here.
        AdRegistry.currentActivity = (HostActivity) robuAss.getCurrentActivity();
        AdLoader.setBannerListener(new AdVisibilityListener() {
            @Override
            public void onShown() {
                runtimeSource.bitmapMessage();
            }

            @Override
            public void onHidden() {
                runtimeSource.setVisible(true);
            }

            @Override
            public void onError() {
                runtimeSource.postBitmapMessage(true);
            }
        });
        if (AdLoader.getRootLayout() == null) {
            AdLoader.setRootLayout(new RelativeLayout(AdRegistry.currentActivity));
            // Once enabled is set, a newly created root is stored but not added to the activity
            // again.
            if (!runtimeSource.enabled) {
                runtimeSource.enabled = true;
                AdRegistry.currentActivity.addContentView(AdLoader.getRootLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // Attaching happens only inside this block, so loaders are attached only on the run that
        // finds layoutParams still null.
        if (runtimeSource.layoutParams == null) {
            runtimeSource.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            runtimeSource.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // layoutAbove sets both the alignment rule and the root's gravity: true places the
            // banner at the top, false at the bottom.
            runtimeSource.layoutParams.addRule(runtimeSource.layoutAbove ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            LogHelper.logWarn(runtimeSource.TAG, StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}) + runtimeSource.layoutAbove);
            if (runtimeSource.layoutAbove) {
                AdLoader.getRootLayout().setGravity(Gravity.TOP);
            } else {
                AdLoader.getRootLayout().setGravity(Gravity.BOTTOM);
            }
            for (AdLoader loader : AdRegistry.modules.values()) {
                // Loaders with networking disabled are skipped, except in ALL mode, where every
                // loader is attached.
                if (!loader.isNetworkEnabled() && AdRegistry.getSelectMode() != AdPlatformMode.ALL) {
                    continue;
                }
                LogHelper.logWarn(runtimeSource.TAG, loader.getRequestKey() + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55));
                loader.setActivity(AdRegistry.currentActivity);
                try {
                    loader.attachTo(AdLoader.getRootLayout(), runtimeSource.layoutParams);
                } catch (IllegalStateException e) {
                    // A loader that throws IllegalStateException while attaching is logged, and
                    // the loop goes on to the next loader.
                    LogHelper.logWarn(runtimeSource.TAG, StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
