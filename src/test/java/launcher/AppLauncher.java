package launcher;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ralriMex.coCan.direCover.parRai;
import ralriMex.coCan.direCover.placementStl.MainApplication;

/**
 * The start command (see README): Robolectric creates the manifest's Application as Android
 * would; this prints what its start did. Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        if (app instanceof MainApplication) {
            System.out.println("SDK start ran: " + !((MainApplication) app).isInitialized());
        }
        System.out.println("First launch time: " + parRai.getFirstLaunchTime());
        System.out.println("Log:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("  " + item.tag + ": " + item.msg);
        }
    }
}
