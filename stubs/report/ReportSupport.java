package report;

import android.app.Activity;

/**
 * Stand-in for the report SDK's support helper, which is not available here. The SDK counts as
 * supported, so the app's warm-up goes on to the engine; logging an activity does nothing.
 */
public class ReportSupport {

    public static boolean isSupported() {
        return true;
    }

    public static void logActivity(Activity activity) {
    }
}
