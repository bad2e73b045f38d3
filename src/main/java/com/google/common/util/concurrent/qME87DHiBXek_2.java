/*
 * Static helpers that submit a Runnable or a Callable to a listening executor service and return
 * the result, typed as a plain Future.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class qME87DHiBXek_2 {

    public static Future M2bKYjvjyC(ListeningExecutorService executorService, Runnable task) {
        return executorService.submit(task);
    }

    /**
     * The returned future yields result once the task completes normally.
     */
    public static Future RIxSzvgVK(ListeningExecutorService executorService, Runnable task, @ParametricNullness Object result) {
        return executorService.submit(task, result);
    }

    public static Future PrisaTra(ListeningExecutorService executorService, Callable task) {
        return executorService.submit(task);
    }
}
