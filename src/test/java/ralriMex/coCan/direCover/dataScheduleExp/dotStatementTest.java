/*
 * Drives the host activity and the static orientation control with Robolectric. After the activity
 * is created, the test calls dotStatement.consParControl to switch between portrait and landscape
 * and reads back the activity's requested orientation. It then feeds accelerometer readings
 * straight into the static orientationListener and advances the main looper's clock between
 * readings, which shows that a reversed tilt takes effect only once it has lasted long enough. The
 * looper is idled after each step so that any work the control posts has run before the next
 * assertion.
 */
package ralriMex.coCan.direCover.dataScheduleExp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import ralriMex.cuPopDatabase.tagRefactoring.MainActivity;

/** The engine's orientation control, set up by the host activity's create. */
@RunWith(RobolectricTestRunner.class)
public class dotStatementTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds, creates, starts and resumes the host activity, then runs what its setup posted so
     * that the control is in place before any assertion.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    // The game starts in portrait (its manifest fixes none); the engine asks for landscape and back.
    @Test
    public void engineSwitchesBetweenLandscapeAndPortrait() {
        MainActivity activity = launch();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        dotStatement.consParControl(true);
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(true, dotStatement.isManifestLocked());
        dotStatement.consParControl(false);
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    // In landscape, the device held the other way round for more than half a second turns the screen; a glimpse does not.
    @Test
    public void tiltTurnsLandscapeOnlyAfterDebounce() {
        MainActivity activity = launch();
        dotStatement.consParControl(true);
        idle();
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Gravity along negative x is the reading of a device held in landscape the other way
        // round.
        float[] reversed = {-SensorManager.GRAVITY_EARTH, 0f, 0f};
        dotStatement.orientationListener.onSensorChanged(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(reversed).build());
        idle();
        // This is only 300 ms after the first reversed reading, under half a second, so the second
        // reading still leaves plain landscape.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        dotStatement.orientationListener.onSensorChanged(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(reversed).build());
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Another 300 ms brings the reversed hold to 600 ms, past half a second, so the next
        // reading turns the screen to reverse landscape.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        dotStatement.orientationListener.onSensorChanged(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(reversed).build());
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
    }
}
