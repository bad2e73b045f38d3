/*
 * Converts raw accelerometer readings into a screen angle and posts it, with a lock flag, to the
 * Handler given at construction. The lock flag is set from outside through setLocked and is read
 * again on every sensor event.
 */
package ralriMex.coCan.direCover.dataScheduleExp;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public class OrientationSensorListener implements SensorEventListener
{
    public static final int UNKNOWN_ANGLE = -1;
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final String EMPTY = "";
    private boolean locked;
    private Handler handler;

    public OrientationSensorListener(Handler handler) {
        this.handler = handler;
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    // Turns the gravity vector into a screen angle in degrees, or -1 when the device lies flat
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        int angle;
        // The reading counts as upright only when the squared horizontal part, times 4, is at
        // least z squared, meaning the horizontal magnitude is at least half the vertical one.
        if ((x * x + y * y) * 4.0F >= z * z) {
            // 57.29578 converts radians to degrees. For example, values (0, 9.8, 0) give x=0,
            // y=-9.8, atan2(9.8, 0) = 90, so rawAngle is 0.
            angle = Math.round((float) Math.atan2(-y, x) * 57.29578F);
            int rawAngle = 90 - angle;

            int normalized;
            // These two loops wrap the angle into 0..359, so -30 becomes 330 and 450 becomes 90.
            for(angle = rawAngle; angle >= 360; angle -= 360)
                ;

            for(normalized = angle; normalized < 0; normalized += 360)
                ;

            angle = normalized;
        } else {
            angle = UNKNOWN_ANGLE;
        }

        Handler target = this.handler;
        if (target != null) {
            // Message code 888 carries the angle in arg1, and arg2 is 1 while unlocked and 0 while
            // locked.
            target.obtainMessage(888, angle, 1 ^ (locked ? 1 : 0)).sendToTarget();
        }

    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
