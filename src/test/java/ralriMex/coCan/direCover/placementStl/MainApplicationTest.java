/*
 * Checks the app's startup work, relying on Robolectric having created the manifest's
 * MainApplication and run its onCreate before each test. One test reads the launch counter and
 * first-launch time that startup stores. The other drives an activity through its lifecycle and
 * checks the activity stack, the current-activity field and the keep-screen-on flag.
 */
package ralriMex.coCan.direCover.placementStl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.cuPopDatabase.activity.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    // Android creates the manifest's Application; onCreate finds the main process, counts the launch and starts the SDKs.
    @Test
    public void startFromManifestRunsSdkStart() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isMainProcess);
        assertFalse(app.isInitialized());
        // Each Robolectric test starts with empty preferences, so one onCreate leaves the count at
        // exactly 1.
        assertEquals(1, app.getSharedPreferences("launch_stats", 0).getInt("launch_count", 0));
        assertTrue(AppSettings.getFirstLaunchTime() > 0);
    }

    // The listener that startSdk registers follows the activities Android starts.
    @Test
    public void lifecycleListenerKeepsStackAndCurrentActivity() {
        // setup() runs create, start and resume, so the registered lifecycle callbacks see the
        // activity as started and resumed.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertSame(activity, ActivityStack.getInstance().getTopActivity());
        assertSame(activity, MainApplication.currentActivity);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // Once the activity is destroyed it has left the stack and its window no longer keeps the
        // screen on.
        controller.pause().stop().destroy();
        assertNull(ActivityStack.getInstance().getTopActivity());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
