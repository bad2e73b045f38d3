/*
 * Wraps a Runnable with a priority, three behaviour flags and a creation sequence number so that
 * tasks can be held in an ordered queue. One static counter supplies the sequence for every
 * instance, so each task gets a distinct tie-breaker that rises in creation order. The setters let
 * a caller change a task before it is put back into a queue.
 */
package ralriMex.coCan.direCover.scheduler;

import cipher.StringCipher;

import java.util.concurrent.atomic.AtomicInteger;

public class Task implements Comparable<Task> {
    private Runnable runnable;
    private int priority;
    private boolean immediate;
    private boolean deferrable;
    private boolean recoverable;
    private int sequence;
    /**
     * incrementAndGet hands out 1, 2, 3 and so on atomically, so tasks built on different threads
     * never share a number; after Integer.MAX_VALUE the counter wraps to negative values.
     */
    private static final AtomicInteger sequenceCounter = new AtomicInteger();

    public Task(Runnable runnable, int priority, boolean immediate, boolean deferrable, boolean recoverable) {
        this.runnable = runnable;
        this.priority = priority;
        this.immediate = immediate;
        this.deferrable = deferrable;
        this.recoverable = recoverable;
        this.sequence = sequenceCounter.incrementAndGet();
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isDeferrable() {
        return deferrable;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isRecoverable() {
        return recoverable;
    }

    @Override
    public String toString() {
        // Joins decoded label pieces with sequence, priority, immediate, recoverable and runnable,
        // then closes with a brace; deferrable does not appear in the text.
        return StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) -114, new byte[]{}) + sequence +
                StringCipher.decodeWithSeed((byte) -114, new byte[]{}, new byte[]{}) + priority +
                StringCipher.decodeWithSeed((byte) -114, new byte[]{}, new byte[]{}) + immediate +
                StringCipher.decodeWithSeed((byte) -114, new byte[]{}, new byte[]{}) + recoverable +
                StringCipher.decodeWithSeedAndKey(new byte[]{},(byte) -114, new byte[]{}) + runnable +
                '}';
    }


    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRecoverable(boolean recoverable) {
        this.recoverable = recoverable;
    }

    public void setDeferrable(boolean runDelayed) {
        this.deferrable = runDelayed;
    }

    public void setImmediate(boolean runImmediate) {
        this.immediate = runImmediate;
    }

    // Immediate tasks come first, the highest priority first, then by sequence; the rest by sequence only
    @Override
    public int compareTo(Task other) {
        if (isImmediate() && other.isImmediate()) {
            // The arguments are reversed so that the higher priority sorts first: priorities 70
            // and 50 give Integer.compare(50, 70) = -1, which puts the task with 70 ahead.
            int priorityComp = Integer.compare(other.getPriority(), getPriority());
            if (priorityComp != 0) {
                return priorityComp;
            }
            return Integer.compare(getSequence(), other.getSequence());

        } else if (isImmediate() && !other.isImmediate()) {
            return -1;
        } else if (!isImmediate() && other.isImmediate()) {
            return 1;
        } else {
            // Priority is ignored here, so a non-immediate task with priority 90 still waits
            // behind an earlier non-immediate task with priority 20.
            return Integer.compare(getSequence(), other.getSequence());
        }
    }


}
