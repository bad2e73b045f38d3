package com.gameanalytics.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GameAnalytics SDK, which is not available here. It sends nothing: it keeps
 * the build it is given, whether it was initialized, and the design events it is asked to send.
 */
public class GameAnalytics {
    public static final List<String> designEvents = new ArrayList<>();
    public static String build;
    public static boolean initialized;

    public static void configureBuild(String build) {
        GameAnalytics.build = build;
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        initialized = true;
    }

    public static void addDesignEvent(String eventId) {
        designEvents.add(eventId);
    }

    public static void addDesignEvent(String eventId, double value) {
        designEvents.add(eventId + "=" + value);
    }
}
