package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;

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
            if (this.task.canceled) {
                this.task.request.getListener().onError(this.task.request, 4, null);
            } else {
                this.task.request.getListener().onError(this.task.request, this.code, this.message);
            }
        }
        ProgressTarget progressTarget = this.task.listener;
        RequestTask requestTask = this.task;
        requestTask.releaseTarget(progressTarget);
    }
}
