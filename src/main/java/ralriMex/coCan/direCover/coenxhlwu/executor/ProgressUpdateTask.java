/*
 * Runnable that pushes a task's last stored percentage to a progress target; RequestTask.setTarget
 * posts it through the task's handler when called off the main looper.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;

class ProgressUpdateTask implements Runnable {

    final RequestTask task;

    final ProgressTarget target;

    ProgressUpdateTask(RequestTask task, ProgressTarget target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public void run() {
        target.applyProgress(task.progress);
    }
}
