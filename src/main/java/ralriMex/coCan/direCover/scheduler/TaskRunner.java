/*
 * Runs one queued Task when the scheduler's handler calls it, then asks the scheduler for the next
 * task, so tasks run as a chain. A deferrable task met while the scheduler is paused goes back
 * into the queue instead of running, and the chain waits for resume(). A recoverable failure is
 * logged and the chain goes on; any other failure sets shutdown and rethrows.
 */
package ralriMex.coCan.direCover.scheduler;

import cipher.StringCipher;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class TaskRunner implements Runnable {
    private static final String TAG = StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) 89, new byte[]{});
    final  TaskScheduler scheduler;
    final Task task;

    TaskRunner(TaskScheduler scheduler, Task task) {
        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public void run() {

        // While paused, deferrable tasks go back into the queue and run after resume()
        if (scheduler.paused && task.isDeferrable()) {
            scheduler.deferredPending = true;
            // Priority 0 puts a returned immediate task behind immediate tasks at any positive
            // level, such as PRIORITY_LOWEST (20); its original sequence still settles ties.
            task.setPriority(0);
            LogHelper.logError(TAG, StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) 89, new byte[]{}) + task.toString());
            TaskScheduler.queue.add(task);
            // Returning without runNext leaves running true, so enqueue does not restart the chain
            // while it is paused.
            return;
        }
        long start = System.currentTimeMillis();
        LogHelper.logError(TAG, StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) 89, new byte[]{}) + start
                + StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) 89, new byte[]{}) + task.toString());
        try {
            task.getRunnable().run();
        } catch (Exception e) {
            LogHelper.logWarn(TAG, StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) 89, new byte[]{}) + e.getMessage());
            if (!task.isRecoverable()) {
                scheduler.shutdown = true;
                // The throw skips runNext, and the shutdown flag makes every later runNext stop at
                // once.
                throw new RuntimeException(StringCipher.decodeWithSeed((byte) 89,new byte[]{},new byte[]{}), e.getCause());
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        LogHelper.logError(TAG, StringCipher.decodeWithSeed((byte) 89,new byte[]{},new byte[]{}) + elapsed
                + StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) 89, new byte[]{}) + task.toString());
        scheduler.runNext();
    }


}
