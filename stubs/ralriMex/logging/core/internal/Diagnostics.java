// Stand-in for the renamed file-logging library's internal warning channel (to logcat).
package ralriMex.logging.core.internal;

import android.util.Log;

public final class Diagnostics {

    private static final String TAG = "X-LOG";

    private static final Diagnostics INSTANCE = new Diagnostics();

    public static Diagnostics getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.w(TAG, msg);
    }
}
