/*
 * Static logging front end over XLog. init builds the printers once, and every log method does
 * nothing until init has finished, also swallowing any exception from XLog. init takes a session
 * id from a preference store, or generates and saves one, and uses it as the fixed file name of a
 * LogWriter sink rooted at getLogFilePath; an Android console printer is added only when
 * DeviceUtils allows it. Messages carry a process-id prefix and, in the tag overloads, the tag,
 * while logException logs the calling class name with the throwable.
 */
package ralriMex.cuPopDatabase.resources.util;

import app.build.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;

import java.util.Random;

import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;
import ralriMex.cuPopDatabase.pmbruhg.config.PrefsStore;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.DefaultFlattener;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator;
import com.elvishew.xlog.printer.AndroidPrinter;

@SuppressLint("SimpleDateFormat")
public final class LogHelper {
    
    private static final boolean DEBUG = false;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, handed with MAX_FILE_COUNT to the file sink's
     * size-based rotation policy.
     */
    private static final long MAX_FILE_SIZE = 10 * 1024 * 1024;

    private static boolean fileLogEnabled = true;

    /**
     * init's catch compares with >, so a failing setup is tried four times in all before it gives
     * up.
     */
    private static final int MAX_RETRIES = 3;

    private static final int MAX_FILE_COUNT = 10;

    private static String levelName = StringDecoder.decode(new byte[]{},
            new byte[]{}, (byte) 60);

    /**
     * Becomes the log file name through ChangelessFileNameGenerator; stays empty until init
     * reaches the session-id step.
     */
    private static String sessionId = "";

    private static int retryCount = 0;

    /**
     * Set only at the end of a fully successful init; every log method checks it first, so calls
     * made earlier are dropped, not queued.
     */
    private static volatile boolean initialized = false;

    /**
     * Answer hasStoragePermission gives while appContext is null, that is before any init call.
     */
    private static boolean permissionFallback = false;

    private LogHelper() {}

    /**
     * Replaced on every init call, even after setup has finished, so later permission checks use
     * the newest context.
     */
    public static Context appContext = null;

    public static boolean hasStoragePermission() {
        if (appContext != null) {
            return ContextCompat.checkSelfPermission(appContext,
                    StringDecoder.decode(new byte[]{}, (byte) 60, new byte[]{}))
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return permissionFallback;
        }
    }

    public static void logDebug(String message) {
        try {
            if (!initialized) {
                return;
            }

            XLog.d(buildMessage(message));
        } catch (Exception ignore) {

        }
    }

    public static void logInfo(String message) {
        try {
            if (!initialized) {
                return;
            }

            XLog.i(buildMessage(message));
        } catch (Exception ignore) {

        }
    }

    /**
     * A second call after success only updates appContext. Failures are retried by recursion and
     * never reported to the caller.
     */
    public static void init(Context context, String level) {
        appContext = context;

        if (initialized) {
            return;
        }

        retryCount++;

        if (level == null) { // the level setting is named by a hidden string and may be absent
            level = "";
        }
        // A non-empty level is upper-cased and kept in levelName; an empty one leaves the previous
        // levelName in place.
        if (!level.isEmpty()) {
            levelName = level.toUpperCase();
            level = levelName;
        }

        // A level equal to either decoded name gets levelName replaced by a fixed decoded value
        // instead of the upper-cased input.
        if (level.equals(StringDecoder.decode((byte) 60, new byte[]{}, new byte[]{}))) {
            levelName = StringDecoder.decode(new byte[]{},
                    new byte[]{}, (byte) 60);
        }

        if (level.equals(StringDecoder.decode(new byte[]{}, (byte) 60, new byte[]{}))) {
            levelName = StringDecoder.decode((byte) 60, new byte[]{}, new byte[]{});
        }

        try {
            LogConfiguration.Builder configBuilder = new LogConfiguration.Builder();
            // Nothing is set on the builder, so XLog's default configuration applies.
            LogConfiguration logConfig = configBuilder.build();
            PrefsStore prefs = ConfigFacade.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 60));
            String lastId = null;
            // Without a store lastId stays null, so a new id is generated on each init.
            if (prefs != null) {
                lastId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 60), null);
            }
            if (TextUtils.isEmpty(lastId)) {
                // nextInt(13) yields 0 to 12, so the id is 3 to 15 characters: a draw of 0 gives
                // length 3, a draw of 12 gives 15.
                sessionId = generateRandomString(new Random().nextInt(13) + 3);
                if (prefs != null) { // no store under the hidden store name: the id is not kept
                    prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 60), sessionId);
                }
            } else {
                sessionId = lastId;
            }

            // The directory depends on SDK level and storage permission, so the permission state
            // at init time fixes where this session's file lives.
            String dir = getLogFilePath(context);

            AndroidPrinter consoleSink = new AndroidPrinter(true);

            // Old files are cleaned by last-modified age: 259,200,000 ms is 3 days.
            LogWriter fileSink = new LogWriterBuilder(dir)
                    .setFileNameGenerator(new ChangelessFileNameGenerator(sessionId))
                    .setPackageName(context.getPackageName())
                    .setRotationPolicy(new FileSizeBackupStrategy2(MAX_FILE_SIZE, MAX_FILE_COUNT) {
                        @Override
                        public String getBackupFileName(String oldFileName, int index) {
                            // A backup's name is the live file name, a decoded separator and the
                            // index, so index 2 ends the name in "2".
                            return oldFileName + StringDecoder.decode(new byte[]{}, (byte) -15, new byte[]{}) + index;
                        }
                    })
                    .setCleanupPolicy(new FileLastModifiedCleanStrategy(259200000L))
                    .setFlattener(new DefaultFlattener()).build();

            // The file sink is always installed; console output is added only when
            // DeviceUtils.isConsoleEnabled returns true.
            if (DeviceUtils.isConsoleEnabled(context)) {
                XLog.init(logConfig, new Printer[]{consoleSink, fileSink});
            } else {
                XLog.init(logConfig, new Printer[]{fileSink});
            }
        } catch (Exception e) {
            // retry a limited number of times, then reset the counter and give up
            if (retryCount > MAX_RETRIES) {
                retryCount = 0;
            } else {
                // retryCount is not reset between nested calls: failures at counts 1, 2 and 3
                // retry, and the fourth resets it to 0 and returns. The retry gets the already
                // upper-cased level.
                init(context, level);
            }
            return;
        }

        initialized = true;
    }

    public static void logWarn(String message) {
        try {
            if (!initialized) {
                return;
            }

            XLog.w(buildMessage(message));
        } catch (Exception ignore) {

        }
    }

    public static void logError(String message) {
        try {
            if (!initialized) {
                return;
            }

            XLog.e(buildMessage(message));
        } catch (Exception ignore) {

        }
    }

    /**
     * A decoded piece, the current process id and another decoded piece come before the message,
     * which is left unchanged.
     */
    private static String buildMessage(String message) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 60) + android.os.Process.myPid()
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 60) + message;
    }

    /**
     * On SDK Q and lower, the permission chooses between a package-named folder under shared
     * external storage and the internal files directory; above Q the app-specific external files
     * directory plus the package name is used without any permission check.
     */
    private static String getLogDirectory(Context context) {
        String path = "";
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (hasStoragePermission()) {
                path = Environment.getExternalStorageDirectory().getPath() +
                        StringDecoder.decode((byte) 60, new byte[]{}, new byte[]{}) +
                        context.getPackageName();
            } else {
                path = context.getFilesDir().getPath();
            }
        } else {
            path = context.getExternalFilesDir(null).getAbsolutePath()
                    + StringDecoder.decode((byte) 60, new byte[]{}, new byte[]{})
                    + context.getPackageName();
        }
        return path;
    }

    public static void setPermissionFallback(boolean granted) {
        permissionFallback = granted;
    }

    public static void logException(Throwable throwable) {
        try {
            if (!initialized) {
                return;
            }

            // Logged at verbose level whatever the throwable, and without the pid prefix;
            // getCallerClassName's fixed stack depth relies on being called directly from here.
            XLog.v(getCallerClassName(), throwable);
        } catch (Exception ignore) {

        }
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Called by init to root the file sink: the log directory followed by a decoded suffix.
     */
    public static String getLogFilePath(Context context) {
        String dir =  getLogDirectory(context);
        StringBuilder builder = new StringBuilder();
        String path = dir + StringDecoder.decode((byte) 60, new byte[]{}, new byte[]{})
                + builder.toString();

        return path;
    }

    private static String buildPrefix() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 60) + android.os.Process.myPid()
                + StringDecoder.decode(new byte[]{}, (byte) 60, new byte[]{});
    }

    // index 4 skips getStackTrace, this method, the logging method and reaches its caller
    private static String getCallerClassName() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        return elements[4].getClassName();
    }

    public static String generateRandomString(int length) {
        String baseString = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 60);
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            if (baseString.isEmpty()) {
                // hidden alphabet is empty: the drawn index stands in for its character
                buffer.append(number);
                continue;
            }
            // nextInt(62) gives 0 to 61, so charAt needs the decoded alphabet to hold at least 62
            // characters; a shorter one makes a high draw throw, which init's catch turns into a
            // retry.
            buffer.append(baseString.charAt(number));
        }

        return buffer.toString();
    }

    public static void logDebug(String message, Throwable t) {
        try {
            if (!initialized) {
                return;
            }

            XLog.d(buildMessage(message), t);
        } catch (Exception ignore) {

        }
    }

    public static void logInfo(String message, Throwable t) {
        try {
            if (!initialized) {
                return;
            }

            XLog.i(buildMessage(message), t);
        } catch (Exception ignore) {

        }
    }

    /**
     * The overload the file writer and queue worker call: their second argument is an exception
     * message String, so Java picks this form, not the Throwable one.
     */
    public static void logWarn(String tag, String message) {
        try {
            if (!initialized) {
                return;
            }

            XLog.w(buildMessage(tag, message));
        } catch (Exception ignore) {

        }
    }

    public static void logError(String tag, String message) {
        try {
            if (!initialized) {
                return;
            }

            XLog.e(buildMessage(tag, message));
        } catch (Exception ignore) {

        }
    }

    /**
     * Tag and message are joined by two spaces: tag "Net" and message "timeout" end the text as
     * "Net  timeout".
     */
    private static String buildMessage(String tag, String message) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 60) + android.os.Process.myPid()
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 60) + tag + "  " + message;
    }

    public static void logTrace(String message) {
        try {
            if (!initialized) {
                return;
            }

            XLog.v(buildMessage(message));
        } catch (Exception ignore) {

        }
    }

    public static void logDebug(String tag, String message) {
        try {
            if (!initialized) {
                return;
            }

            XLog.d(buildMessage(tag, message));
        } catch (Exception ignore) {

        }
    }

    public static void logInfo(String tag, String message) {
        try {
            if (!initialized) {
                return;
            }

            XLog.i(buildMessage(tag, message));
        } catch (Exception ignore) {

        }
    }

    /**
     * A literal null as second argument would not compile here, since it matches both this and the
     * tag-and-message overload.
     */
    public static void logWarn(String message, Throwable t) {
        try {
            if (!initialized) {
                return;
            }

            XLog.w(buildMessage(message), t);
        } catch (Exception ignore) {

        }
    }

    public static void logError(String message, Throwable t) {
        try {
            if (!initialized) {
                return;
            }

            XLog.e(buildMessage(message), t);
        } catch (Exception ignore) {

        }
    }

    public static void logTrace(String tag, String message) {
        try {
            if (!initialized) {
                return;
            }

            XLog.v(buildMessage(tag, message));
        } catch (Exception ignore) {

        }
    }

    public static void logDebug(String tag, String message, Throwable t) {
        try {
            if (!initialized) {
                return;
            }

            XLog.d(buildMessage(tag, message), t);
        } catch (Exception ignore) {

        }
    }

    public static void logInfo(String tag, String message, Throwable t) {
        try {
            if (!initialized) {
                return;
            }

            XLog.i(buildMessage(tag, message), t);
        } catch (Exception ignore) {

        }
    }

    public static void logWarn(String tag, String message, Throwable t) {
        try {
            if (!initialized) {
                return;
            }

            XLog.w(buildMessage(tag, message), t);
        } catch (Exception ignore) {

        }
    }

    public static void logError(String tag, String message, Throwable t) {
        try {
            if (!initialized) {
                return;
            }

            XLog.e(buildMessage(tag, message), t);
        } catch (Exception ignore) {

        }
    }

    public static void logTrace(String message, Throwable t) {
        try {
            if (!initialized) {
                return;
            }

            XLog.v(buildMessage(message), t);
        } catch (Exception ignore) {

        }
    }

    /**
     * Like every overload above, it combines one XLog level, one of the two prefix builders and,
     * where given, a throwable passed along with the message.
     */
    public static void logTrace(String tag, String message, Throwable t) {
        try {
            if (!initialized) {
                return;
            }

            XLog.v(buildMessage(tag, message), t);
        } catch (Exception ignore) {

        }
    }
}
