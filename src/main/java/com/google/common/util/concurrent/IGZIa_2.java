/*
 * Static helpers that hand a task to a listening scheduled executor and return the resulting
 * future, typed as a plain ScheduledFuture. They cover one-shot runs and both kinds of repeating
 * schedule, and every delay and period is read in the given TimeUnit.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class IGZIa_2 {

    public static ScheduledFuture M2bKYjvjyC(ListeningScheduledExecutorService scheduledExecutor, Runnable command, long delay, TimeUnit unit) {
        return scheduledExecutor.schedule(command, delay, unit);
    }

    /**
     * Each run starts delay units after the previous run ends, so a slow run pushes all later runs
     * back.
     */
    public static ScheduledFuture Pne3TwVPVi(ListeningScheduledExecutorService scheduledExecutor, Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return scheduledExecutor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    public static ScheduledFuture RIxSzvgVK(ListeningScheduledExecutorService scheduledExecutor, Callable callable, long delay, TimeUnit unit) {
        return scheduledExecutor.schedule(callable, delay, unit);
    }

    /**
     * Runs are spaced period units apart, start to start; for example, an initialDelay of 1 and a
     * period of 5 seconds gives starts near 1, 6 and 11.
     */
    public static ScheduledFuture PrisaTra(ListeningScheduledExecutorService scheduledExecutor, Runnable command, long initialDelay, long period, TimeUnit unit) {
        return scheduledExecutor.scheduleAtFixedRate(command, initialDelay, period, unit);
    }
}
