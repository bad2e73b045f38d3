/*
 * Keeps the result of a successful request so the caller can fetch it with getValue. onError
 * stores nothing, so getValue returns null after a failure or before any result has arrived.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.UploadCallback;

class ValueCallback implements UploadCallback {
    private Object value;
    final RequestDispatcher owner;

    ValueCallback(RequestDispatcher requestDispatcher) {
        this.owner = requestDispatcher;
    }

    @Override
    public void onSuccess(RequestInfo request, Object result) {
        this.value = result;
    }

    @Override
    public void onError(RequestInfo requestInfo, int code, String error) {
    }

    public Object getValue() {
        return this.value;
    }
}
