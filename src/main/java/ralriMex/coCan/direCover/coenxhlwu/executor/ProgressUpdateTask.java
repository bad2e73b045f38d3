package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;

class ProgressUpdateTask implements Runnable {

    final RequestTask task;

    final ProgressTarget listener;

    ProgressUpdateTask(RequestTask task, ProgressTarget imageView) {
        this.task = task;
        this.listener = imageView;
    }

    @Override
    public void run() {
        listener.applyProgress(task.progress);
    }
}
