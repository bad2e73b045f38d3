/*
 * Gathers memory figures for the current process and the device, and appends them as tab-separated
 * lines to a date-named file in the app's external files directory. startMonitoring reads a stored
 * setting into dumpEnabled and starts LogFlushThread, and MemorySampler as well when dumping is
 * enabled. The sampler calls recordProcessSample, which adds lines to the shared pendingRecords
 * list. The flush thread joins that list and passes the text to appendToLogFile. stopMonitoring
 * clears running, which ends both thread loops, then closes the file stream.
 */
package ralriMex.coCan.direCover.monitor;

import cipher.StringCipher;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class MemoryMonitor {

    static final String TAG = "";
    /**
     * Holds the formatted lines between the sampler and the flush thread; it stays null until the
     * first sample creates it with a header line.
     */
    public static List<String> pendingRecords;
    /**
     * Opened once by appendToLogFile and reused for every later write.
     */
    public static FileOutputStream logStream;
    /**
     * Both background loops check this flag, and stopMonitoring sets it to false.
     */
    static boolean running = true;
    /**
     * Set by startMonitoring; the flush loop also requires it to be true.
     */
    static boolean dumpEnabled;

    /**
     * Synchronized, so concurrent callers add their lines to the list one at a time. Any exception
     * is logged, and no line is queued for that sample.
     */
    public static synchronized void recordProcessSample(Context context, String activityName, String event) {
        try {
            final int pid = android.os.Process.myPid();
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 0xC9, new byte[]{}));
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                // Only the entry whose pid matches this process produces a record.
                if (appProcess.pid == pid) {
                    final String processName = appProcess.processName;
                    final Debug.MemoryInfo mi[] = activityManager.getProcessMemoryInfo(new int[]{pid});
                    // getTotalPss reports kilobytes, so it is multiplied by 1024 before being
                    // formatted as a byte size.
                    final String totalPss = AppSettings.formatByteSize(mi[0].getTotalPss() * 1024);
                    final int uid = appProcess.uid;
                    final String[] deviceMemory = getMemoryInfo(context);
                    String totalDeviceMemory = "";
                    String availableDeviceMemory = "";
                    // If device figures are missing, both columns are left empty instead of
                    // failing.
                    if (deviceMemory != null && deviceMemory.length == 2) {
                        totalDeviceMemory = deviceMemory[0];
                        availableDeviceMemory = deviceMemory[1];
                    }
                    final String plainSuffix = StringCipher.decodeWithSeed((byte) 0xC9, new byte[]{}, new byte[]{});
                    final String scaleUpSuffix = StringCipher.decodeWithSeed((byte) 0xC9, new byte[]{}, new byte[]{});
                    final String scaleDownSuffix = StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 0xC9, new byte[]{});
                    String value = totalPss;
                    // The unit suffix is stripped and the number is rescaled into a common unit:
                    // one suffix is kept as is, one is multiplied by 1024 (for example "3" becomes
                    // "3072"), and one is divided by 1024. Integer.valueOf throws on a decimal
                    // number, and the catch below then logs it.
                    if (totalPss.contains(plainSuffix)) {
                        value = totalPss.replaceAll(plainSuffix, "");
                    } else if (totalPss.contains(scaleUpSuffix)) {
                        value = "" + ((Integer.valueOf(totalPss.replaceAll(scaleUpSuffix, "")) * 1024));
                    } else if (totalPss.contains(scaleDownSuffix)) {
                        value = "" + Float.valueOf(totalPss.replaceAll(scaleDownSuffix, "")) / 1024;
                    }
                    // The list is created lazily, with a header as its first element, so the file
                    // begins with that header.
                    if (pendingRecords == null) {
                        final String title = StringCipher.decodeWithSeed((byte) 0xC9, new byte[]{}, new byte[]{});
                        pendingRecords = new ArrayList<>();
                        pendingRecords.add(title);
                    }
                    // The columns are: date, device model, primary ABI, process name, pid,
                    // activity name, uid, total device memory, available device memory, process
                    // memory and event. Each record ends with a newline.
                    String logLine = AppSettings.getCurrentDate()
                            + "\t"
                            + Build.MODEL
                            + "\t"
                            + AppSettings.getPrimaryAbi()
                            + "\t"
                            + processName
                            + "\t"
                            + pid
                            + "\t"
                            + activityName
                            + "\t"
                            + uid
                            + "\t"
                            + totalDeviceMemory
                            + "\t"
                            + availableDeviceMemory
                            + "\t"
                            + value
                            + "\t"
                            + event
                            + "\n";
                    if (pendingRecords != null) {
                        pendingRecords.add(logLine);
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
        }
    }

    /**
     * A close failure is logged and not rethrown.
     */
    public static void closeLogStream() {
        if (logStream != null) {
            try {
                logStream.close();
            } catch (Exception e) {
                LogHelper.logWarn(TAG, e.getMessage());
            }
        }
    }

    /**
     * dumpEnabled is true only when the stored setting equals one fixed string. The flush thread
     * is started in either case, but its loop exits at once when dumping is off.
     */
    public static void startMonitoring(Activity activity) {
        dumpEnabled = StringCipher.decodeWithSeed((byte) 0xC9, new byte[]{}, new byte[]{}).equals(AppSettings.getSetting(StringCipher.decodeWithSeed((byte) 0xC9, new byte[]{}, new byte[]{})));
        new LogFlushThread(activity).start();
        if (dumpEnabled) {
            new MemorySampler(activity).start();
        }
    }

    /**
     * Returns the formatted PSS of this process, or an empty string if the process is not listed
     * or the lookup throws.
     */
    public static String getProcessMemory(Context context) {
        String totalPss = "";
        try {
            final int pid = android.os.Process.myPid();
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 0xC9, new byte[]{}));
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    final Debug.MemoryInfo mi[] = activityManager.getProcessMemoryInfo(new int[]{pid});
                    totalPss = AppSettings.formatByteSize(mi[0].getTotalPss() * 1024);
                }
            }
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
        }
        return totalPss;
    }

    /**
     * Always returns two formatted strings: total memory first, then available memory.
     */
    public static String[] getMemoryInfo(Context context) {
        String[] memoryInfo = new String[]{"", ""};
        ActivityManager am = (ActivityManager) context.getSystemService(StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 0xC9, new byte[]{}));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // With no ActivityManager, mi keeps its default availMem of zero.
        if (am != null) am.getMemoryInfo(mi);
        long availableBytes = mi.availMem;
        String path = StringCipher.decodeWithSeed((byte) 0xC9, new byte[]{}, new byte[]{});
        long totalMemBytes = 0;
        try {
            FileReader streamReader = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(streamReader, 8192);
            String memInfo = bufferedReader.readLine();
            // The first line of the file is split, and its second token is read as kilobytes. For
            // example, a token of 2048000 gives 2097152000 bytes. If the read fails, the total
            // stays at zero.
            totalMemBytes = Long.parseLong(memInfo.split(StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xC9))[1]) * 1024;
            bufferedReader.close();
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
        }
        memoryInfo[0] = AppSettings.formatByteSize(totalMemBytes);
        memoryInfo[1] = AppSettings.formatByteSize(availableBytes);
        return memoryInfo;
    }

    /**
     * savedInstanceState is ignored; the call only starts monitoring.
     */
    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        startMonitoring(activity);
    }

    /**
     * Sleeping threads only see the flag after they wake, up to 500 ms later.
     */
    public static void stopMonitoring() {
        running = false;
        closeLogStream();
    }

    /**
     * Errors such as an unavailable directory or a failed write are logged, and the message is
     * dropped.
     */
    public static void appendToLogFile(Context context, String message) {
        try {
            String state = Environment.getExternalStorageState();
            // Nothing is written unless the external storage state matches the expected value.
            if (state.equals(StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 0xC9, new byte[]{}))) {
                if (logStream == null) {
                    File dir = context.getExternalFilesDir(null);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The file name is the current date from AppSettings followed by a fixed
                    // suffix.
                    String logFileName = dir.getCanonicalPath() + File.separator + AppSettings.getCurrentDate() + StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xC9);
                    logStream = new FileOutputStream(logFileName);
                }
                if (logStream != null) {
                    // Each message is also sent to the log before it is written to the file.
                    LogHelper.logError(TAG, StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 0xC9, new byte[]{}) + message);
                    // getBytes uses the platform default charset.
                    logStream.write(message.getBytes());
                }
            }
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
        }
    }
}
