/*
 * Builds standard JDK executors whose threads come from a NamedThreadFactory given the caller's
 * prefix. Each call makes a new executor and keeps no reference to it, so the caller must shut it
 * down.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class NamedExecutors {
    public static final NamedExecutors INSTANCE = new NamedExecutors();

    private NamedExecutors() {
    }

    public final ScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(threadNamePrefix));
        return newSingleThreadScheduledExecutor;
    }

    /**
     * One worker runs tasks one at a time in submission order, and a replacement thread is made if
     * the worker dies.
     */
    public final ExecutorService newSingleThreadExecutor(String threadNamePrefix) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(threadNamePrefix));
        return newSingleThreadExecutor;
    }

    public final CancelableExecutorService newCancelableSingleThreadExecutor(String threadNamePrefix) {
        return CancelableExecutorService.Companion.newSingleThreadExecutor(threadNamePrefix);
    }

    public final ExecutorService newCachedThreadPool(String threadNamePrefix) {
        // Threads are created on demand with no upper bound and idle ones are reused, so a burst
        // of long tasks can start many threads.
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(new NamedThreadFactory(threadNamePrefix));
        return newCachedThreadPool;
    }

    public final ExecutorService newFixedThreadPool(int nThreads, String threadNamePrefix) {
        // Executors rejects an nThreads below 1 with IllegalArgumentException.
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(nThreads, new NamedThreadFactory(threadNamePrefix));
        return newFixedThreadPool;
    }
}
