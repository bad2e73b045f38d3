package ralriMex.headCommonAssi.dialogFe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import build.StringDecoder;

import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.report.ReportHub;
import report.ReportSupport;

public class deTaskCo {
    static final String logTag = "";
    private static final int REQUEST_CODE_ERROR = 101;
    private static final int REQUEST_CODE_NOTICE = 102;
    private static final int DELAY_MS = 50;
    static String titleText = "";
    static String contentText = "";
    static String okButtonLabel = "";
    static int retryCount = 0;
    public static final int STATUS_OK = 1;
    public static final int STATUS_ERROR = 2;

    @SuppressLint("NamingConventionWarning")
    static native void cacheAssociative();

    private static void showDialog(String message) {
        showAlert(message, new EmptyClickListener());
    }

    // Runs the task through the current activity, if there is one.
    static void runIfActive(Runnable runnable) {
        if (robuAss.getCurrentActivity() != null) {
            robuAss.runOnUiThread(runnable);
        }
    }

    public static void containmentDereference(String message) {
        postIfActive(new SetBaseUrlTask(message));
    }

    public static void equiBuildFlexibility(String message) {
        postIfActive(new SetCustomPathTask(message));
    }

    @SuppressLint("NamingConventionWarning")
    static native void immutableAudio(String source, int code, String message);

    public static void ifProtocolPrimitive(String message) {
        postIfActive(new SetSessionIdTask(message));
    }

    public static void interfaceQueueFul(String message) {
        postIfActive(new SetAccountIdTask(message));
    }

    public static void profileOpaque() {
        LogHelper.logWarn(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 74, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 74, new byte[]{}));
        if (!ReportSupport.isSupported()) {
            return;
        }
        runIfActive(new CacheWarmupTask());
    }

    // Posts the task with a short delay, but only while an activity is available.
    private static void postIfActive(Runnable runnable) {
        if (robuAss.getCurrentActivity() == null) {
            LogHelper.logWarn(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 74));
        } else {
            new Handler().postDelayed(new DelayedRunnable(runnable), DELAY_MS);
        }
    }

    public static void sequentialDynRo(String message) {
        postIfActive(new SetDeviceIdTask(message));
    }

    private static void showAlert(String message, DialogInterface.OnClickListener onClickListener) {
        String tag = logTag;
        LogHelper.logWarn(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 74, new byte[]{}));
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            LogHelper.logWarn(tag, StringDecoder.decodeKeyFirst((byte) 74, new byte[]{}, new byte[]{}));
            return;
        }
        Dialog dialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(okButtonLabel, onClickListener).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void initialize(Activity activity) {
        LogHelper.logError(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 74, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 74));
        ReportHub.addReportListener(new ReportForwarder());
        ReportSupport.logActivity(activity);
        containmentDereference(AppSettings.getAppPackageName());
        equiBuildFlexibility(AppSettings.getAppLabel());
    }
}
