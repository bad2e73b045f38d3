/*
 * Integer error codes handed to UploadCallback.onError; ErrorDeliveryTask reports ERROR_ABORTED
 * (4) for canceled requests.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

public class ErrorCodes {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FAILED = 3;
    public static final int ERROR_TIMEOUT = 1;
    public static final int ERROR_IO = 2;
    public static final int ERROR_ABORTED = 4;
}
