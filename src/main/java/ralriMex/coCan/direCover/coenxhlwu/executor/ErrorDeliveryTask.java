/*
 * Delivers one request error to the request's UploadCallback as a Runnable, then releases the
 * task's progress target.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

class ErrorDeliveryTask implements Runnable {
    final int code;
    final String message;
    final RequestTask task;

    ErrorDeliveryTask(RequestTask requestTask, int code, String message) {
        this.task = requestTask;
        this.code = code;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.task.request.getListener() != null) {
            // A canceled task reports ERROR_ABORTED with a null message in place of the stored
            // code and message.
            if (this.task.canceled) {
                this.task.request.getListener().onError(this.task.request, ErrorCodes.ERROR_ABORTED, null);
            } else {
                this.task.request.getListener().onError(this.task.request, this.code, this.message);
            }
        }
        // This runs whether or not the request has a listener.
        this.task.releaseTarget(this.task.target);
    }
}
