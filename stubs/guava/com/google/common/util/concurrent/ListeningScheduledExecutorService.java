package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Guava's ListeningScheduledExecutorService, under the names the first commit's Guava bridges were built
 * against (Guava's own members lack the "_N" suffixes). Compiled apart, only for those bridges: Robolectric needs the
 * real Guava on the test run's class path (see pom.xml, "guava-bridges").
 */
public interface ListeningScheduledExecutorService extends ListeningExecutorService {
    ScheduledFuture schedule_3(Runnable command, long delay, TimeUnit unit);

    ScheduledFuture schedule_2(Callable callable, long delay, TimeUnit unit);

    ScheduledFuture scheduleAtFixedRate_2(Runnable command, long initialDelay, long period, TimeUnit unit);

    ScheduledFuture scheduleWithFixedDelay_2(Runnable command, long initialDelay, long delay, TimeUnit unit);
}
