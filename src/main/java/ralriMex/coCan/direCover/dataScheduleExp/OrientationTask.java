package ralriMex.coCan.direCover.dataScheduleExp;

import app.build.StringDecoder;

import android.app.Activity;
import android.view.WindowManager;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class OrientationTask implements Runnable {
    final boolean enabled;
    final Activity activity;

    OrientationTask(boolean enabled, Activity activity) {
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override
    public void run() {
        // immer den gewünschten Wert speichern.
        OrientationState.orientationSaved = true;
        OrientationState.savedOrientationValue = enabled;

        if (OrientationState.orientationListener != null) {
            OrientationState.orientationListener.setReversed(enabled);
        }

        // Falls die Sperre aufgehoben wird, die Rotation aktualisieren.
        if (!enabled && OrientationState.isLockedOrientation(activity.getRequestedOrientation())) {
            WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decodeWithSeed((byte) 106, new byte[]{}, new byte[]{}));
            if (wm != null) OrientationState.rotation = wm.getDefaultDisplay().getRotation();
            LogHelper.logWarn(OrientationState.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 106, new byte[]{}) + OrientationState.rotation);
        }

        OrientationState.applyOrientation(enabled);
    }
}
