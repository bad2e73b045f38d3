/*
 * Decides, when run, between starting the launch-ad manager and showing the default ad on the
 * current activity, and makes both actions run on the Android main thread. A registry flag plus a
 * decoded setting comparison takes the start path early; otherwise a remote-config string parsed
 * as a boolean picks between the default ad and the same start path.
 */
package ralriMex.cuPopDatabase.resSt;

import cipher.CipherUtil;

import android.app.Activity;
import android.os.Looper;

import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.constants.RemoteConfig;

class ActivityLauncher implements Runnable {
    @Override
    public void run() {
        // When AdRegistry.checked is set and the decoded value equals the stored setting, the
        // manager is started and run returns, so the remote-config check below is skipped.
        if (AdRegistry.checked && CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)80, new byte[]{}).equals(AppSettings.getSetting(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)80)))) {
            Activity activity = robuAss.getCurrentActivity();
            // On the main thread the work is done directly; from any other thread it is posted
            // through the current activity's runOnUiThread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AdScheduler.manager.start();
            } else {
                activity.runOnUiThread(new StartLaunchAdTask( this));
            };
            return;
        }
        // Boolean.parseBoolean yields true only for the text "true" with case ignored, so null or
        // any other value takes the else branch.
        if (Boolean.parseBoolean(RemoteConfig.getStringOrDefault(CipherUtil.decodeWithSeed((byte)80, new byte[]{}, new byte[]{}), CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)80)))) {
            Activity activity = robuAss.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifetimeIteratorRan.getPopupHolder().showAdDefault(activity, false);
            } else {
                activity.runOnUiThread(new ShowDefaultAdTask( this, activity));
            };
        } else {
            Activity activity = robuAss.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AdScheduler.manager.start();
            } else {
                activity.runOnUiThread(new StartLaunchAdTask( this));
            };
        }
    }
}
