/*
 * Keeps one shared priority queue of Tasks and runs them one after another on the main thread.
 * enqueue builds a Task and adds it to the queue. runNext takes the head of the queue and dispatch
 * posts a TaskRunner to the main-looper Handler, which calls runNext again when the task is done.
 * Nothing runs until start() is called once on the instance. After that, enqueue restarts an idle
 * chain by itself. pause and resume affect only deferrable tasks, and shutdown stops any further
 * dispatch.
 */
package ralriMex.coCan.direCover.scheduler;

import cipher.StringCipher;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class TaskScheduler {
    private static final String TAG = StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) -105, new byte[]{});
    /**
     * These levels matter only between immediate tasks, where higher runs first;
     * PRIORITY_BELOW_LOW (30) sits between LOWEST and LOW.
     */
    public static final int PRIORITY_LOWEST = 20;
    public static final int PRIORITY_LOW = 40;
    public static final int PRIORITY_BELOW_LOW = 30;
    public static final int PRIORITY_MEDIUM = 45;
    public static final int PRIORITY_NORMAL = 50;
    public static final int PRIORITY_ABOVE_NORMAL = 60;
    public static final int PRIORITY_HIGH = 70;
    public static final int PRIORITY_VERY_HIGH = 80;
    public static final int PRIORITY_HIGHEST = 90;
    public static final int ONE_SECOND_MS = 1000;
    public static final int RETRY_DELAY_MS = 1010;
    public static final int TIMEOUT_MS = ONE_SECOND_MS * 2;
    public static final int LONG_TIMEOUT_MS = ONE_SECOND_MS * 2;
    public static final int BATCH_TIMEOUT_MS = ONE_SECOND_MS * 2;
    private static TaskScheduler instance = null;
    /**
     * Built when the instance is created; every TaskRunner posted here runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so the static enqueue methods can fill it before any instance exists; those tasks
     * wait until start().
     */
    static Queue<Task> queue = new PriorityBlockingQueue<Task>();
    boolean shutdown = false;
    private boolean running = false;
    private boolean started = false;
    boolean paused = false;
    boolean deferredPending = false;
    public static final int MODE_SEQUENTIAL = 1;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_NONE = 0;
    public static final boolean ENABLE_LOGGING = true;
    public static final boolean STRICT_MODE = true;
    public static final boolean DEBUG_MODE = false;

    public static boolean isQueueEmpty() {
        return queue.size() == 0;
    }

    /**
     * Synchronized so that enqueue and a finishing TaskRunner cannot both take a task at the same
     * moment.
     */
    public synchronized void runNext() {
        if (shutdown) {
            running = false;
            LogHelper.logWarn(TAG, StringCipher.decodeWithSeed((byte) -105, new byte[]{}, new byte[]{}));
            return;
        }
        if (queue.size() > 0) {
            Task task = queue.poll();
            // If poll finds nothing after the size check, running keeps its old value.
            if (task != null) {
                running = true;
                dispatch(task);
            }
        } else {
            // Clearing running is what lets the next enqueue restart the chain.
            running = false;
            LogHelper.logError(TAG, StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) -105, new byte[]{}));
        }
    }

    /**
     * Hands out the live shared queue, not a copy.
     */
    public Queue<Task> getQueue() {
        return queue;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Dropping the singleton makes the next getInstance build a fresh scheduler with a new handler
     * and cleared flags, while this one is shut down.
     */
    public void reset() {
        LogHelper.logError(TAG, StringCipher.decodeWithSeed((byte) -105, new byte[]{}, new byte[]{}) + queue.size());
        queue.clear();
        instance = null;
        shutdown();
    }

    public void resume() {
        paused = false;
        // Only a task pushed back during the pause has halted the chain; in any other case the
        // chain kept running and needs no restart.
        if (deferredPending) {
            deferredPending = false;
            runNext();
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Non-deferrable tasks still run while paused; only deferrable ones are put back.
     */
    public void pause() {
        paused = true;
    }

    public void start() {
        // Guards against a second chain being started on the same instance.
        if (!started) {
            started = true;
            LogHelper.logError(TAG, StringCipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) -105) + queue.size());
            runNext();
        }
    }


    public void shutdown() {
        shutdown = true;
        if (handler != null) {
            // removeCallbacksAndMessages(null) drops every pending TaskRunner that has not run
            // yet.
            handler.removeCallbacksAndMessages(null);
        }
        // Safe to leave null, since runNext returns at the shutdown check before dispatch would
        // use the handler.
        handler = null;
    }

    public static TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    private TaskScheduler() {

    }


    /**
     * A task without a runnable is dropped after a warning, and nothing is posted for it.
     */
    synchronized private void dispatch(Task task) {
        try {

            if (task.getRunnable() == null) {
                LogHelper.logWarn(TAG, StringCipher.decodeWithSeed((byte) -105, new byte[]{}, new byte[]{}));
                return;
            }
            LogHelper.logError(TAG, StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) -105, new byte[]{}) + task.toString());
            // The TaskRunner runs later on the main thread, after this lock has been released.
            handler.post(new TaskRunner(this, task));
        } catch (Exception e) {
            LogHelper.logWarn(TAG, StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) -105, new byte[]{}) + e.getMessage());
            if (!task.isRecoverable()) {
                shutdown = true;
                throw new RuntimeException(StringCipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) -105), e.getCause());

            }
        }

    }

    /**
     * By default a task is immediate, not deferrable and not recoverable.
     */
    public static void enqueue(Runnable runnable, int priority) {
        enqueue(runnable, priority, true, false, false);
    }

    public static void enqueue(Runnable runnable, int priority, boolean immediate) {
        enqueue(runnable, priority, immediate, false, false);
    }

     public static void enqueue(Runnable runnable, int priority, boolean immediate, boolean deferrable) {
         enqueue(runnable, priority, immediate, deferrable, false);
     }
     public static void enqueue(Runnable runnable, int priority, boolean immediate, boolean deferrable, boolean recoverable) {
        // The Task is built before the null check, so a rejected null runnable still uses up a
        // sequence number.
        Task task = new Task(runnable, priority, immediate, deferrable, recoverable);
        if (runnable == null) {
            LogHelper.logWarn(TAG, StringCipher.decodeWithSeed((byte) -105, new byte[]{}, new byte[]{}) + task);
            return;
        }
        LogHelper.logError(TAG, StringCipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) -105) + task);
        queue.add(task);
        // Started and idle (its queue drained): nothing else would pick the new task up
        if (instance != null && instance.started && !instance.running) {
            instance.runNext();
        }
    }

}
