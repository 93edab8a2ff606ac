/*
 * Adapts a ScheduledExecutorService to the CancelableExecutorService base so that delayed
 * callables can be tracked. The constructor hands the same executor to the base class and also
 * keeps it here. schedule(Callable, ...) submits through getExecutorService() and records the
 * resulting future in the getFutures() collection. The other ExecutorService and
 * ScheduledExecutorService methods forward directly to the kept executor and record nothing.
 * Companion builds an instance around a named single-thread scheduler.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.log.Logger;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CancelableScheduledExecutorService extends CancelableExecutorService implements ScheduledExecutorService {
    public static final Companion Companion = new Companion(null);
    /**
     * The executor that each forwarding method delegates to; it is the same object passed to the
     * superclass constructor.
     */
    private final ScheduledExecutorService scheduledExecutorService;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Wraps the single-thread scheduled executor that NamedExecutors creates for the given
         * thread name prefix.
         */
        public final CancelableScheduledExecutorService newSingleThreadScheduledExecutor(String str) {
            Intrinsics.checkNotNullParameter(str, "threadNamePrefix");
            return new CancelableScheduledExecutorService(NamedExecutors.INSTANCE.newSingleThreadScheduledExecutor(str));
        }
    }

    public CancelableScheduledExecutorService(ScheduledExecutorService scheduledExecutorService2) {
        super(scheduledExecutorService2);
        Intrinsics.checkNotNullParameter(scheduledExecutorService2, "scheduledExecutorService");
        this.scheduledExecutorService = scheduledExecutorService2;
    }

    /**
     * Adds the future while holding the collection's own lock, so concurrent schedule calls, and
     * any other code that synchronizes on getFutures(), see consistent contents; returns the same
     * future for chaining.
     */
    private final <T> ScheduledFuture<T> addFuture(ScheduledFuture<T> scheduledFuture) {
        synchronized (getFutures()) {
            getFutures().add(scheduledFuture);
        }
        return scheduledFuture;
    }

    public <T> ScheduledFuture<T> schedule(Callable<T> callable, long j, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(callable, "callable");
        Logger.dev("submit callable: " + callable, new Object[0]);
        ExecutorService executorService = getExecutorService();
        // Returns null without scheduling when the base executor is not a scheduled one, so the
        // declared ScheduledFuture result can be null.
        if (!(executorService instanceof ScheduledExecutorService)) {
            return null;
        }
        ScheduledFuture<T> schedule = ((ScheduledExecutorService) executorService).schedule(callable, j, timeUnit);
        Intrinsics.checkNotNullExpressionValue(schedule, "executorService.schedule(callable, delay, unit)");
        // Only this overload records its future in getFutures(); the Runnable schedule,
        // fixed-rate, fixed-delay and submit overloads return the executor's future untracked.
        return addFuture(schedule);
    }

    public boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.scheduledExecutorService.awaitTermination(j, timeUnit);
    }

    public void execute(Runnable runnable) {
        this.scheduledExecutorService.execute(runnable);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.scheduledExecutorService.invokeAll(collection);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.scheduledExecutorService.invokeAll(collection, j, timeUnit);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return (T) this.scheduledExecutorService.invokeAny(collection);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, java.util.concurrent.TimeoutException {
        return (T) this.scheduledExecutorService.invokeAny(collection, j, timeUnit);
    }

    public boolean isShutdown() {
        return this.scheduledExecutorService.isShutdown();
    }

    public boolean isTerminated() {
        return this.scheduledExecutorService.isTerminated();
    }

    /**
     * Goes straight to the wrapped executor, skipping both the Logger call and the future tracking
     * done by the Callable overload.
     */
    public ScheduledFuture<?> schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        return this.scheduledExecutorService.schedule(runnable, j, timeUnit);
    }

    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        return this.scheduledExecutorService.scheduleAtFixedRate(runnable, j, j2, timeUnit);
    }

    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        return this.scheduledExecutorService.scheduleWithFixedDelay(runnable, j, j2, timeUnit);
    }

    /**
     * Shutdown and termination queries act on the wrapped executor directly; the tracked futures
     * are not touched here.
     */
    public void shutdown() {
        this.scheduledExecutorService.shutdown();
    }

    public List<Runnable> shutdownNow() {
        return this.scheduledExecutorService.shutdownNow();
    }

    public Future<?> submit(Runnable runnable) {
        return this.scheduledExecutorService.submit(runnable);
    }

    public <T> Future<T> submit(Runnable runnable, T t) {
        return this.scheduledExecutorService.submit(runnable, t);
    }

    public <T> Future<T> submit(Callable<T> callable) {
        return this.scheduledExecutorService.submit(callable);
    }
}
