/*
 * Turns angle messages into landscape orientation requests for an activity, with a delay before
 * acting. A message with what 888 carries an angle in arg1 and a type in arg2. For type 0, the
 * handler remembers which landscape band the angle falls in and when it entered that band. Only
 * when a later message in the same band arrives more than DEBOUNCE_MS after that entry does it
 * call setRequestedOrientation. Any other angle or type clears the remembered band, and nothing is
 * processed while instPlatform.splashReady is true.
 */
package ralriMex.coCan.direCover.dataScheduleExp;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class OrientationHandler extends Handler {

    /**
     *  Activity.
     *  Aktivitt in der wir sind.
     */
    private Activity activity;

    /**
     * Band the angle was last seen in, one of the three ORIENTATION_ markers below. These are
     * local markers, not ActivityInfo values, and the start value -1 equals ORIENTATION_UNSET.
     */
    private int lastOrientation = -1;
    /**
     * Time lastOrientation last changed. It is not reset after a request, so every later message
     * in the same band past the delay requests the orientation again.
     */
    private long lastChangeTime = 0;
    private static final int ORIENTATION_LANDSCAPE = 0;
    private static final int ORIENTATION_REVERSE_LANDSCAPE = 1;
    private static final int ORIENTATION_UNSET = -1;
    private static final int DEBOUNCE_MS = 500;  // 0.5 Sekunden Verzögerung

    /**
     *  Orientation hadnler.
     *
     *
     *  @param activity Activity.
     *                  Aktivität des aktuellen App.
     */
    public OrientationHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // While splashReady is true the message is dropped entirely, including the super call.
        if (instPlatform.splashReady)
            return;

        if (msg.what == 888) {
            int angle = msg.arg1;
            int typ = msg.arg2;
            if (typ == 0) {
                // Both bounds are exclusive, so 45 and 135 fall to the reset branch. Example: 90
                // at t=0 records the band, 100 at t=300 does nothing, and 100 at t=600 requests
                // reverse landscape because 600 > 500.
                if (angle > 45 && angle < 135) {
                    if (lastOrientation != ORIENTATION_REVERSE_LANDSCAPE) {
                        lastOrientation = ORIENTATION_REVERSE_LANDSCAPE;
                        lastChangeTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - lastChangeTime > DEBOUNCE_MS) {
                            try {
                                activity.setRequestedOrientation(
                                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                );
                            } catch (Exception e) {
                                // A failed request only logs a warning; the remembered band and
                                // time stay as they are.
                                LogHelper.logWarn(EMPTY, e.getMessage());
                            }
                    }
                } else if (angle > 225 && angle < 315) {
                    if (lastOrientation != ORIENTATION_LANDSCAPE) {
                        lastOrientation = ORIENTATION_LANDSCAPE;
                        lastChangeTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - lastChangeTime > DEBOUNCE_MS) {
                        try {
                            activity.setRequestedOrientation(
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            );
                        } catch (Exception e) {
                            LogHelper.logWarn(EMPTY, e.getMessage());
                        }
                    }
                } else if (lastOrientation != ORIENTATION_UNSET) {
                    lastOrientation = ORIENTATION_UNSET;
                    lastChangeTime = System.currentTimeMillis();
                }
            } else {
                // Any non-zero type also clears the band.
                if (lastOrientation != ORIENTATION_UNSET) {
                    lastOrientation = ORIENTATION_UNSET;
                    lastChangeTime = System.currentTimeMillis();
                }
            }
        }
        super.handleMessage(msg);
    }

    private static final String EMPTY = "";
}
