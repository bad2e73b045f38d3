/*
 * Runnable that applies an orientation lock setting through the shared static state in
 * dotStatement. It records the requested value, passes it to the listener when one is set, and
 * then calls applyOrientation.
 */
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
        dotStatement.orientationSaved = true;
        dotStatement.savedOrientationValue = enabled;

        if (dotStatement.orientationListener != null) {
            dotStatement.orientationListener.setLocked(enabled);
        }

        // Falls die Sperre aufgehoben wird, die Rotation aktualisieren.
        if (!enabled && dotStatement.isLockedOrientation(activity.getRequestedOrientation())) {
            WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decodeWithSeed((byte) 106, new byte[]{}, new byte[]{}));
            if (wm != null) dotStatement.rotation = wm.getDefaultDisplay().getRotation();
            LogHelper.logWarn(dotStatement.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 106, new byte[]{}) + dotStatement.rotation);
        }

        dotStatement.applyOrientation(enabled);
    }
}
