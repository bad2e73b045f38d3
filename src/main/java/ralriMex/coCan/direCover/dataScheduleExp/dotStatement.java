/*
 * Keeps process-wide static state for screen orientation: whether landscape is locked, either from
 * a cached value or from the activity's manifest entry, the screen size, and the last display
 * rotation. initState restores the cache from a Bundle, reads display metrics, requests an
 * orientation and builds the accelerometer listener wired to an OrientationHandler. resumeSensor
 * and pauseSensor then register and unregister that listener. setScreenSize and consParControl
 * react to later changes, either requesting an orientation directly or only recording a pending
 * request when the sensor path is enabled.
 */
package ralriMex.coCan.direCover.dataScheduleExp;

import codec.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class dotStatement {
    private static SensorManager sensorManager;
    private static Sensor accelerometer;
    static OrientationSensorListener orientationListener;
    @SuppressLint("NamingConventionWarning")
    public static boolean forceOrientation;
    /**
     * When true, isManifestLocked returns savedOrientationValue instead of querying the package
     * manager. Both fields are set by initState or applyState.
     */
    static boolean orientationSaved;
    static boolean savedOrientationValue;
    /**
     * Display rotation captured in pauseSensor. applyOrientation reads it to choose between normal
     * and reverse landscape.
     */
    static int rotation;
    private static boolean userLocked;
    private static boolean pending;
    private static boolean sensorEnabled;
    static final String TAG = "dotStatement";
    private static int screenHeight;
    private static int screenWidth;

    public static int getScreenHeight(){
        return screenHeight;
    }

    public static int getScreenWidth(){
        return screenWidth;
    }

    public static boolean getSensorEnabled(){
        return sensorEnabled;
    }

    public static boolean getUserLocked(){
        return userLocked;
    }

    public static boolean isPending(){
        return pending;
    }

    public static void setSensorEnabled(boolean enabled) {
        sensorEnabled = enabled;
    }

    public static void setPending(boolean value) {
        pending = value;
    }

    public static void setUserLocked(boolean locked){
        userLocked = locked;
    }

    // True for the landscape screen orientation constants
    public static boolean isLockedOrientation(int orientation) {

        switch(orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                return true;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                return false;
            // Sensor, unspecified and every other constant are treated as not locked.
            default:
                return false;
        }
    }

    public static boolean isRtl() {
        // Uses the default locale rather than the view's resolved layout direction.
        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        return direction == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Returns false when there is no activity, or when the manifest lookup throws
     * NameNotFoundException.
     */
    public static boolean isManifestLocked() {
        Activity activity = instPlatform.getActivity();
        if (activity == null) {
            return false;
        }
        if (orientationSaved) {
            return savedOrientationValue;
        } else {
            boolean result = false;

            try {
                result = isLockedOrientation(activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA).screenOrientation);
            } catch (PackageManager.NameNotFoundException e) {
                LogHelper.logWarn(TAG, StringDecoder.decodeWithSeed((byte)110, new byte[0], new byte[0]) + e.getMessage());
            }

            return result;
        }
    }

    /**
     * Overrides the cached lock result, so later isManifestLocked calls skip the manifest.
     */
    public static void applyState(boolean saved, boolean value) {
        orientationSaved = saved;
        savedOrientationValue = value;
        LogHelper.logWarn(TAG, StringDecoder.decodeWithSeed((byte)110, new byte[0], new byte[0]) + orientationSaved);
        LogHelper.logWarn(TAG, StringDecoder.decodeWithSeed((byte)110, new byte[0], new byte[0]) + savedOrientationValue);
    }

    public static void applyOrientation(boolean landscape) {
         Activity activity = instPlatform.getActivity();
         LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[0], (byte)110, new byte[0]) + rotation);
         LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte)110, new byte[0], new byte[0]) + landscape);
         int orientation;
         if (landscape) {
             // Rotations 0 and 90 map to LANDSCAPE, and 180 and 270 map to REVERSE_LANDSCAPE.
             switch (rotation) {
                 case Surface.ROTATION_0:
                 case Surface.ROTATION_90:
                     orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                     break;
                 default:
                     orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
             }
         } else {
             orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
         }

         activity.setRequestedOrientation(orientation);
         LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[0], (byte)110, new byte[0]) + landscape);

    }

    @SuppressLint("NamingConventionWarning")
    public static void consParControl(boolean locked) {
         LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte)110, new byte[0], new byte[0]));
         if (sensorEnabled) {
             userLocked = locked;
             pending = true;
             LogHelper.logTrace(TAG, StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte)110));
         } else {
             pending = false;
             forceOrientation = true;
             LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte)110, new byte[0], new byte[0]) + locked);
             Activity activity = instPlatform.getActivity();
             if (activity == null) {
                 return;
             }

             activity.runOnUiThread(new OrientationTask(locked, activity));
         }

    }

    public static void setScreenSize(int width, int height) {
        boolean manifestLocked = isManifestLocked();
        // Swaps the dimensions so the longer-side rule agrees with the lock. For example, locked
        // landscape with 1080x1920 gives false for width >= height, which differs from true, so
        // the stored size becomes 1920x1080.
        if (manifestLocked != width >= height) {
            int swap = height;
            height = width;
            width = swap;
        }

        int requested = instPlatform.getActivity().getRequestedOrientation();
        boolean locked = isLockedOrientation(requested);
        LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte)110, new byte[0], new byte[0]) + locked);
        screenWidth = width;
        screenHeight = height;
        LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[0], (byte)110, new byte[0]) + screenWidth + StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte)110) + screenHeight);
        boolean landscape = width >= height;
        // An orientation is requested again only when the stored shape disagrees with whether the
        // current request is landscape.
        if (landscape != locked) {
            applyOrientation(manifestLocked);
        }

    }

    public static void initState(Activity activity, Bundle bundle) {
        // The Bundle values must be restored before isManifestLocked runs below, so a saved cache
        // wins over the manifest lookup.
        if (bundle != null) {
            orientationSaved = bundle.getBoolean(StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte)110));
            savedOrientationValue = bundle.getBoolean(StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte)110));
            LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[0], (byte)110, new byte[0]) + orientationSaved);
            LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte)110, new byte[0], new byte[0]) + savedOrientationValue);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        boolean manifestLocked = isManifestLocked();
        applyOrientation(manifestLocked);

        OrientationHandler orientationHandler = new OrientationHandler(activity);
        sensorManager = (SensorManager)activity.getSystemService(StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte)110));
        // The accelerometer stays null when no SensorManager is available, and resumeSensor then
        // does nothing.
        accelerometer = dotStatement.sensorManager == null ? null : dotStatement.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        orientationListener = new OrientationSensorListener(orientationHandler);
        // The listener starts with the same lock state that was used for the initial orientation
        // request.
        dotStatement.orientationListener.setLocked(manifestLocked);
    }

    public static void resumeSensor(Activity activity) {
        // Requires initState to have run first, so that the manager, sensor and listener exist.
        if (sensorManager != null) sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public static void pauseSensor(Activity activity) {
        LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[0], (byte)110, new byte[0]));
        // The rotation is recorded only while a landscape orientation is requested, so the next
        // applyOrientation keeps the same landscape side.
        if (isLockedOrientation(activity.getRequestedOrientation())) {
            WindowManager wm = (WindowManager)activity.getSystemService(StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte)110));
            if (wm != null) rotation = wm.getDefaultDisplay().getRotation();
            LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[0], (byte)110, new byte[0]) + rotation);
        }

        if (sensorManager != null) sensorManager.unregisterListener(orientationListener);
    }
}
