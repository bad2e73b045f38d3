package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Stand-in for Guava's ListeningExecutorService, under the names the first commit's Guava bridges were built against
 * (Guava's own members lack the "_N" suffixes). Compiled apart, only for those bridges: Robolectric needs the real
 * Guava on the test run's class path (see pom.xml, "guava-bridges").
 */
public interface ListeningExecutorService {
    Future submit_3(Runnable task);

    Future submit_4(Runnable task, Object result);

    Future submit_2(Callable task);
}
