/*
 * Static entry points for an activity's creation, resume, pause and state saving, each called with
 * the Activity and, for creation and saving, the matching Bundle.
 */
package ralriMex.coCan.direCover.lifecycle2;

import android.app.Activity;
import android.os.Bundle;

public class ActivityLifecycle {

    private static final String emptyString = "";

    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityPause(Activity activity) {
    }

    public static void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

}
