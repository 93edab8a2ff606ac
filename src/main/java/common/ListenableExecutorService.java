/*
 * Executor service whose submissions return observable futures. The newTaskFor overrides build
 * TrustedListenableFutureTask instances, so AbstractExecutorService.submit produces tasks that
 * submitRunnable and submitCallable cast to ObservableFuture. The plain submit overloads route
 * through those methods.
 */
package common;

import com.google.common.util.concurrent.TrustedListenableFutureTask;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

public abstract class ListenableExecutorService extends AbstractExecutorService implements ListeningExecutor {
    @Override
    public Future<?> submit(Runnable runnable) {
        return submitRunnable(runnable);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T t) {
        return submitRunnable(runnable, t);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        return submitCallable(callable);
    }

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T t) {
        return TrustedListenableFutureTask.create(runnable, t);
    }

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return TrustedListenableFutureTask.create(callable);
    }

    public ObservableFuture<?> submitRunnable(Runnable runnable) {
        return (ObservableFuture) super.submit(runnable);
    }

    public <T> ObservableFuture<T> submitRunnable(Runnable runnable, T t) {
        return (ObservableFuture) super.submit(runnable, t);
    }

    @Override
    public <T> ObservableFuture<T> submitCallable(Callable<T> callable) {
        return (ObservableFuture) super.submit(callable);
    }
}
