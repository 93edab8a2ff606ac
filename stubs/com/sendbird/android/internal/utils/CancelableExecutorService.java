// Stand-in for the Sendbird Chat SDK's CancelableExecutorService (com.sendbird.android.internal.utils),
// which no registry here serves: an executor that keeps the futures of the callables submitted to
// it (CancelableScheduledExecutorService adds its scheduled ones); everything else goes to the
// wrapped executor.
package com.sendbird.android.internal.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CancelableExecutorService implements ExecutorService {
    public static final Companion Companion = new Companion();

    private final ExecutorService executorService;
    private final List<Future<?>> futures = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public final CancelableExecutorService newSingleThreadExecutor(String threadNamePrefix) {
            return new CancelableExecutorService(NamedExecutors.INSTANCE.newSingleThreadExecutor(threadNamePrefix));
        }
    }

    public CancelableExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    protected final ExecutorService getExecutorService() {
        return executorService;
    }

    protected final List<Future<?>> getFutures() {
        return futures;
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        Future<T> future = executorService.submit(callable);
        synchronized (futures) {
            futures.removeIf(Future::isDone);
            futures.add(future);
        }
        return future;
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return executorService.submit(runnable);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        return executorService.submit(runnable, result);
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }

    @Override
    public void shutdown() {
        executorService.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return executorService.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return executorService.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executorService.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executorService.awaitTermination(timeout, unit);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return executorService.invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        return executorService.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return executorService.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return executorService.invokeAny(tasks, timeout, unit);
    }
}
