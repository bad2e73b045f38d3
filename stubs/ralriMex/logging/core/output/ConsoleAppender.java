// Stand-in for the renamed file-logging library's console printer: writes to android.util.Log
// (logcat), long messages cut in chunks logcat can hold when autoSeparate is set.
package ralriMex.logging.core.output;

import android.util.Log;

public class ConsoleAppender implements LogSink {

    private static final int MAX_CHUNK = 4000;

    private final boolean autoSeparate;

    public ConsoleAppender(boolean autoSeparate) {
        this.autoSeparate = autoSeparate;
    }

    @Override
    public void writeEntry(int priority, String tag, String message) {
        if (!autoSeparate || message.length() <= MAX_CHUNK) {
            Log.println(priority, tag, message);
            return;
        }
        for (int start = 0; start < message.length(); start += MAX_CHUNK) {
            Log.println(priority, tag, message.substring(start, Math.min(message.length(), start + MAX_CHUNK)));
        }
    }
}
