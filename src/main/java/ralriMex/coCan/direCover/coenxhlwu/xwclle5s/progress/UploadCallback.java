/*
 * A result callback for an upload: a typed result on success, or an error code and message on
 * failure.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress;

import ralriMex.coCan.direCover.coenxhlwu.executor.RequestInfo;

public interface UploadCallback<T> {
    void onSuccess(RequestInfo info, T result);
    void onError(RequestInfo info, int errorCode, String errorMessage);
}
