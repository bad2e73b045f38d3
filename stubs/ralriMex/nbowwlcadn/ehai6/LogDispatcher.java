// Stand-in for the renamed file-logging library's static entry point (the dispatcher that
// hands each log call to the sinks given at init). Small working replacement.
package ralriMex.nbowwlcadn.ehai6;

import android.util.Log;

import ralriMex.logging.core.output.LogSink;

public final class LogDispatcher {

    private static volatile RequestOptions options;

    private static volatile LogSink[] sinks = new LogSink[0];

    private LogDispatcher() {
    }

    public static void init(RequestOptions config, LogSink... logSinks) {
        sinks = logSinks.clone();
        options = config;
    }

    public static void trace(String msg) {
        log(Log.VERBOSE, msg, null);
    }

    public static void trace(String msg, Throwable t) {
        log(Log.VERBOSE, msg, t);
    }

    public static void debug(String msg) {
        log(Log.DEBUG, msg, null);
    }

    public static void debug(String msg, Throwable t) {
        log(Log.DEBUG, msg, t);
    }

    public static void info(String msg) {
        log(Log.INFO, msg, null);
    }

    public static void info(String msg, Throwable t) {
        log(Log.INFO, msg, t);
    }

    public static void warn(String msg) {
        log(Log.WARN, msg, null);
    }

    public static void warn(String msg, Throwable t) {
        log(Log.WARN, msg, t);
    }

    public static void error(String msg) {
        log(Log.ERROR, msg, null);
    }

    public static void error(String msg, Throwable t) {
        log(Log.ERROR, msg, t);
    }

    private static void log(int level, String msg, Throwable t) {
        RequestOptions config = options;
        if (config == null || level < config.logLevel) {
            return;
        }
        String text = t == null ? msg : msg + System.lineSeparator() + Log.getStackTraceString(t);
        for (LogSink sink : sinks) {
            sink.writeEntry(level, config.tag, text);
        }
    }
}
