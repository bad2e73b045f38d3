/*
 * Runnable run after a successful parse: it passes the parsed value to the request's listener, if
 * one is set, and then releases the task's progress target whether or not a listener exists.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParseResult;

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

        task.releaseTarget(task.target);
    }
}
