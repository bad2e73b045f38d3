/*
 * Acts as a static entry point that forwards ad commands to one shared InterstitialAdManager,
 * resolving the current activity from robuAss on each call. Every entry point that touches UI logs
 * first. It then calls the holder directly when already on the main looper, and otherwise posts a
 * task through runOnUiThread. Callers pass 1-based row and column, and the direct calls convert
 * them to the 0-based indices the holder takes.
 */
package ralriMex.cuPopDatabase.resSt;

import app.build.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import quataRel.documentAssFlash.editorUi.robuAss;

import java.util.Locale;

import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resSt.dispatch.InterstitialAdManager;

@SuppressLint("NamingConventionWarning")
public class lifetimeIteratorRan {
    private static final String LOG_TAG = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -101, new byte[]{});
    /**
     * This single holder serves every method here, so all callers share its state.
     */
    static InterstitialAdManager popupHolder = new InterstitialAdManager();
    private static boolean initialized = false;

    public static InterstitialAdManager getPopupHolder() {
        return popupHolder;
    }

    public static void argMeControl() {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -101, new byte[]{}));
    }

    public static void bindingCall() {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
    }

    /**
     * Row and column are 1-based; the holder takes 0-based indices.
     *
     * @param row 1-based row
     * @param col 1-based column
     */
    public static void bitmapMessage(int row, int col) {
        // Locale.CHINA fixes how numbers in this log line are formatted, whatever the device
        // locale.
        LogHelper.logError(LOG_TAG, String.format(Locale.CHINA, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101), row, col));
        Activity activity = robuAss.getCurrentActivity();
        // On the main looper the call runs now. Otherwise it is posted, and a null activity there
        // throws NullPointerException from runOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // For example, row 1 and column 1 become 0 and 0. This overload always passes an empty
            // ratio string and false.
            popupHolder.showAdSimple(activity, row - 1, col - 1, "", false);
        } else {
            // The posted task receives the 1-based values unchanged.
            activity.runOnUiThread(new ShowAdTask(activity, row, col));
        }
    }


    public static void coCh() {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
        final Activity activity = robuAss.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            popupHolder.init(activity);
        } else {
            activity.runOnUiThread(new ActivityCallbackTask(activity));
        }
    }


    public static void commandOpti(int row, int col) {
        LogHelper.logError(LOG_TAG, String.format(Locale.CHINA, StringDecoder.decodeWithSeed((byte) -101, new byte[]{}, new byte[]{}), row, col));
        final Activity activity = robuAss.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            popupHolder.reloadAds(activity, row - 1, col - 1);
        } else {
            activity.runOnUiThread(new ActivityRowTask(activity, row, col));
        }
    }

    public static void destroyMemory() {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -101, new byte[]{}));
        final Activity activity = robuAss.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            popupHolder.onDestroy(activity);
        } else {
            activity.runOnUiThread(new DestroyTask(activity));
        }
    }

    /**
     * The log format gets every argument except atTop, and unlike the other methods it uses the
     * default locale.
     */
    public static void endPi(int leftMargin, int verticalMargin, boolean atTop, int row, int col, int bannerWidth, int bannerHeight) {
        LogHelper.logError(LOG_TAG, String.format(StringDecoder.decodeWithSeed((byte) -101, new byte[]{}, new byte[]{}), leftMargin, verticalMargin, row, col, bannerWidth, bannerHeight));
        final Activity activity = robuAss.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The margins and banner size pass through unchanged, and only row and column shift
            // down by one.
            popupHolder.showBannerAt(leftMargin, verticalMargin, atTop, row - 1, col - 1, bannerWidth, bannerHeight);
        } else {
            activity.runOnUiThread(new BannerPlacementTask(leftMargin, verticalMargin, atTop, row, col, bannerWidth, bannerHeight));
        }
    }


    /**
     * Runs on the calling thread with no looper check and returns the holder's canShow answer for
     * the 0-based slot.
     */
    public static boolean robuQualityHandle(int row, int col) {
        boolean ready = popupHolder.canShow(row - 1, col - 1);
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -101, new byte[]{}, new byte[]{}) + ready);
        return ready;
    }

    public static void bitmapMessage(int row, int col, String ratios) {
        LogHelper.logError(LOG_TAG, String.format(Locale.CHINA, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101), row, col, ratios));
        Activity activity = robuAss.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Same path as the two-argument overload, but with the caller's ratio string in place
            // of the empty one.
            popupHolder.showAdSimple(activity, row - 1, col - 1, ratios, false);
        } else {
            activity.runOnUiThread(new ActivityPlacementTask(activity, row, col, ratios));
        }
    }

}
