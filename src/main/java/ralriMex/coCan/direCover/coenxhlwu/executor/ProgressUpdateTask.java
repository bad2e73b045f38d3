package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;

class ProgressUpdateTask implements Runnable {

    final RequestTask task;

    final ProgressTarget listener;

    ProgressUpdateTask(RequestTask task, ProgressTarget target) {
        this.task = task;
        this.listener = target;
    }

    @Override
    public void run() {
        listener.applyProgress(task.progress);
    }
}
