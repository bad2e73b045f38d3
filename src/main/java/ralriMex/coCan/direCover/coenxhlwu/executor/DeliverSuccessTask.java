package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParseResult;
import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;

class DeliverSuccessTask implements Runnable {

    final RequestTask task;
    final ParseResult result;

    DeliverSuccessTask(RequestTask task, ParseResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if (task.request.getListener() != null)
            task.request.getListener().onSuccess(task.request, result.value);

        final ProgressTarget listener = task.listener;
        task.releaseTarget(listener);
    }
}
