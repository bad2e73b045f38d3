/*
 * Delivers one progress update for a request task. The byte counts and percent go to the request's
 * ChunkListener, and the percent alone goes to the task's ProgressTarget.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;

class ProgressDeliveryTask implements Runnable {
    final RequestTask owner;
    final long bytesDone;
    final long bytesTotal;
    final int progress;

    ProgressDeliveryTask(RequestTask requestTask, long bytesDone, long bytesTotal, int progress) {
        this.owner = requestTask;
        this.bytesDone = bytesDone;
        this.bytesTotal = bytesTotal;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (this.owner.request.getProgressObserver() != null) {
            this.owner.request.getProgressObserver().onChunk(this.bytesDone, this.bytesTotal, this.progress);
        }
        // The target field is read once, so the checks and the update below use the same object.
        ProgressTarget progressTarget = this.owner.target;
        // The update is skipped when the task reports the target as cleared or stale.
        if (progressTarget != null && !this.owner.isCleared(progressTarget) && !this.owner.isStale(progressTarget)) {
            progressTarget.applyProgress(this.progress);
        }
    }
}
