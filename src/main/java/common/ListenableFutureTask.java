/*
 * FutureTask that also accepts completion listeners through a Guava ExecutionList. FutureTask
 * calls done once the task finishes, fails or is cancelled, and that call runs every listener on
 * its executor. Under ExecutionList rules, listeners added after that run at once.
 */
package common;

import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {
    private final ExecutionList listeners = new ExecutionList();

    ListenableFutureTask(Callable<V> callable) {
        super(callable);
    }

    public static <V> ListenableFutureTask<V> create(Callable<V> callable) {
        return new ListenableFutureTask<>(callable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.listeners.add(listener, executor);
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws TimeoutException, InterruptedException, ExecutionException {
        long timeoutNanos = unit.toNanos(timeout);
        // A timeout whose nanosecond value is within the cap goes to FutureTask unchanged; a
        // longer one waits for the capped number of nanoseconds instead.
        return timeoutNanos <= 2147483647999999999L ? super.get(timeout, unit) : super.get(Math.min(timeoutNanos, 2147483647999999999L), TimeUnit.NANOSECONDS);
    }

    @Override
    protected void done() {
        this.listeners.execute();
    }
}
