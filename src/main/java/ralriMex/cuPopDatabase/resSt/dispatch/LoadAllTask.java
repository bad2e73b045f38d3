/*
 * Runnable that logs one decoded error line under AdManager's log tag, then asks each module in
 * AdRegistry.modules to schedule a banner load for the activity it was built with.
 */
package ralriMex.cuPopDatabase.resSt.dispatch;

import text.StringDecoder;

import android.app.Activity;

import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resSt.AdRegistry;

import app.ads.max.AdLoader;

class LoadAllTask implements Runnable {
    final AdManager manager;
    final Activity activity;

    LoadAllTask(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        LogHelper.logError(AdManager.logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) (-47), new byte[]{}));
        // With no modules registered, only the log line is written.
        for (AdLoader loader : AdRegistry.modules.values()) {
            loader.scheduleBannerLoad(activity);
        }
    }
}
