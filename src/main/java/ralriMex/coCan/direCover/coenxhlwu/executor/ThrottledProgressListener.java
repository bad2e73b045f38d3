/*
 * Receives upload progress for one task. It stores the percentage on every call but forwards it to
 * notifyProgress at most once per 100 ms, plus whenever it reaches 100. Example: 512 of 2048 bytes
 * gives 25.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.ProgressListener;

class ThrottledProgressListener implements ProgressListener {
    final RequestTask task;

    long lastNotifyTime;

    ThrottledProgressListener(RequestTask task) {
        this.task = task;
        lastNotifyTime = 0L;
    }

    @Override
    public void onProgress(long current, long total) {
        // Once canceled, the task neither reports nor updates its stored progress.
        if (task.canceled) return;
        // With total 0 the float division gives Infinity, cast to Integer.MAX_VALUE and treated as
        // complete. With current also 0 it gives NaN, which casts to 0.
        int percent = (int) (((float) current / total) * 100);
        long currentTime = System.currentTimeMillis();
        // notify at most every 100 ms, but always once complete
        if (currentTime - lastNotifyTime > 100L || percent >= 100) {
            lastNotifyTime = currentTime;
            task.notifyProgress(total, current, percent);
        }
        task.progress = percent;
    }
}
