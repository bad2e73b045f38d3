// Stand-in for the renamed file-logging library's default line formatter:
// "<time millis>|<level letter>|<tag>|<message>".
package ralriMex.logging.core.format;

import android.util.Log;

public class FilterRule implements LogFormat {

    @Override
    public CharSequence format(int level, String tag, String msg) {
        return System.currentTimeMillis() + "|" + levelLetter(level) + "|" + tag + "|" + msg;
    }

    private static String levelLetter(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            default:
                return "L" + level;
        }
    }
}
