/*
 * Places one ad module's view into a shared full-screen RelativeLayout on the current activity.
 * The layout params and root layout are created lazily in runtimeSource and AdManager and shared
 * across runs. Each run reapplies top or bottom gravity from runtimeSource.layoutAbove, then
 * creates, attaches and restores the module's view when the module is enabled or the platform is
 * forced.
 */
package ralriMex.cuPopDatabase.resSt;

import app.build.StringDecoder;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdManager;

class LayoutTask implements Runnable {
    final AdManager layer;
    LayoutTask(AdManager layer){this.layer=layer;}
    @Override
    public void run() {
        // Shared layout params are created once, centered and aligned to the top or bottom
        if(runtimeSource.layoutParams == null){
            // The top or bottom rule is fixed from layoutAbove when these params are first built.
            // Later runs reuse them even if layoutAbove changes, while the gravity below is
            // reapplied on every run.
            runtimeSource.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            runtimeSource.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            runtimeSource.layoutParams.addRule(runtimeSource.layoutAbove ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}) + runtimeSource.layoutAbove);
        }
        if(AdManager.getRootLayout() == null){
            AdManager.setRootLayout(new RelativeLayout(AdRegistry.currentActivity));
            // The enabled flag lets the root be added to the activity at most once. A root created
            // later while enabled is already true is never added.
            if(!runtimeSource.enabled) {
                runtimeSource.enabled = true;
                    AdRegistry.currentActivity.addContentView(AdManager.getRootLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        if(runtimeSource.layoutAbove) {
            AdManager.getRootLayout().setGravity(Gravity.TOP);
        } else {
            AdManager.getRootLayout().setGravity(Gravity.BOTTOM);
        }

        LogHelper.logError(runtimeSource.TAG, layer.getRequestKey() + StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}) + layer.isNetworkEnabled());

        // Forced mode attaches the view even when the module's network is disabled.
        if(layer.isNetworkEnabled() || AdRegistry.getSelectMode() == AdPlatformMode.FORCED){
            layer.createView(AdRegistry.currentActivity);
            try {
                LogHelper.logError(runtimeSource.TAG, layer.getRequestKey() + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55));
                layer.attachTo(AdManager.getRootLayout(), runtimeSource.layoutParams);
            } catch (IllegalStateException ise) {
                LogHelper.logWarn(runtimeSource.TAG, StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}));
            }
            layer.restoreState();
        }
    }
}
