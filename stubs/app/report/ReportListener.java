package app.report;

/**
 * Stand-in for the report SDK's listener (the SDK is not available here): the SDK hands each
 * report it has to tell the app on with its source, code and message.
 */
public interface ReportListener {
    void onReport(String source, Integer code, String message);
}
