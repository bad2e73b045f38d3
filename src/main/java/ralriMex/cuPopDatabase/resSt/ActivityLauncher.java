package ralriMex.cuPopDatabase.resSt;

import cipher.CipherUtil;

import android.app.Activity;
import android.os.Looper;

import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.DeviceInfo;
import ralriMex.coCan.direCover.constants.NetworkCheck;

class ActivityLauncher implements Runnable {
    @Override
    public void run() {
        if (AdModuleHub.checked && CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)80, new byte[]{}).equals(DeviceInfo.fileScheduleHie(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)80)))) {
            Activity activity = robuAss.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ManagerHolder.manager.start();
            } else {
                activity.runOnUiThread(new ReleaseTask2( this));
            };
            return;
        }
        if (Boolean.parseBoolean(NetworkCheck.getStringSetting(CipherUtil.decodeWithSeed((byte)80, new byte[]{}, new byte[]{}), CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)80)))) {
            Activity activity = robuAss.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                PopupRegistry.getPopupHolder().showAdDefault(activity, false);
            } else {
                activity.runOnUiThread(new DismissActivityTask( this, activity));
            };
        } else {
            Activity activity = robuAss.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ManagerHolder.manager.start();
            } else {
                activity.runOnUiThread(new TargetActionTask( this));
            };
        }
    }
}
