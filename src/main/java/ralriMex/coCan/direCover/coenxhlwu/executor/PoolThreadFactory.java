/*
 * Creates the worker threads for a pool. Every thread gets the same priority and thread group, and
 * a name built from a prefix for the factory plus a running number. The static counter numbers
 * factories across the process, and each factory numbers its own threads from 1.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import strings.Decoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class PoolThreadFactory implements ThreadFactory {
    private static final AtomicInteger POOL_COUNTER = new AtomicInteger(1);
    private AtomicInteger threadNumber;
    private int priority;
    private ThreadGroup group;
    private String namePrefix;

    public PoolThreadFactory(int priority) {
        this.threadNumber = new AtomicInteger(1);
        this.priority = priority;
        this.group = Thread.currentThread().getThreadGroup();
        this.namePrefix = Decoder.decodeWithSeedAndKey(new byte[]{}, (byte) -3, new byte[]{}) + POOL_COUNTER.getAndIncrement() + Decoder.decodeWithSeed((byte) -3, new byte[]{}, new byte[]{});
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The group is the one of the thread that built the factory, not of the thread calling
        // newThread.
        Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement());
        thread.setPriority(this.priority);
        // A new thread inherits daemon status from the thread that creates it, so this forces
        // every thread to be non-daemon.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
