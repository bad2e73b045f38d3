package quataRel.documentAssFlash.editorUi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ralriMex.cuPopDatabase.activity.ActivityStack;

/**
 * The engine's static helper: the activity the game currently runs in (the top of the app's
 * activity stack), the UI thread, and the hand-off of the engine's log pairs.
 */
public class robuAss {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    private static StringPairCallback logForwarder;

    public static Activity getCurrentActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    public static Context getContext() {
        return getCurrentActivity();
    }

    public static void runOnUiThread(Runnable task) {
        uiHandler.post(task);
    }

    public static void setLogForwarder(StringPairCallback forwarder) {
        logForwarder = forwarder;
    }

    /** The engine hands a log pair on to the registered forwarder. */
    public static void forwardLog(String first, String second) {
        if (logForwarder != null) {
            logForwarder.onResult(first, second);
        }
    }
}
