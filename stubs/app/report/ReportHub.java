package app.report;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the report SDK's entry point, which is not available here. It sends nothing and
 * reports nothing by itself: it keeps the listeners and the settings it is given.
 */
public class ReportHub {
    public static final List<ReportListener> listeners = new ArrayList<>();
    public static String baseUrl;
    public static String customPath;
    public static String accountId;
    public static String sessionId;
    public static String deviceId;

    public static void addReportListener(ReportListener listener) {
        listeners.add(listener);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void setCustomPath(String path) {
        customPath = path;
    }

    public static void setAccountId(String id) {
        accountId = id;
    }

    public static void setSessionId(String id) {
        sessionId = id;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }
}
