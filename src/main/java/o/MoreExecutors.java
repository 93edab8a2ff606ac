/*
 * Adapts plain executors into listening ones whose work yields listenable futures.
 * listeningDecorator returns an executor that already listens unchanged, wraps a scheduled
 * executor in ScheduledListeningDecorator and wraps any other in ListeningDecorator. Both
 * decorators forward lifecycle calls to the wrapped service. A scheduled submission wraps the work
 * in a listenable task, hands that task to the underlying scheduler and returns a
 * ListenableScheduledTask joining the two futures. rejectionPropagatingExecutor turns a rejected
 * submission into a failure of a given future instead of an exception to the caller.
 */
package o;

import com.google.common.util.concurrent.TrustedListenableFutureTask;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MoreExecutors {
    /**
     * Every shown method forwards to the wrapped service, so shutting down the decorator shuts
     * down the wrapped service too.
     */
    static class ListeningDecorator extends ListeningExecutorServiceBase {
        private final ExecutorService delegate;

        ListeningDecorator(ExecutorService delegate) {
            // A null delegate fails here, at construction, instead of at first use.
            this.delegate = Preconditions.checkNotNull(delegate);
        }

        @Override
        public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return this.delegate.awaitTermination(timeout, unit);
        }

        @Override
        public final boolean isShutdown() {
            return this.delegate.isShutdown();
        }

        @Override
        public final boolean isTerminated() {
            return this.delegate.isTerminated();
        }

        @Override
        public final void shutdown() {
            this.delegate.shutdown();
        }

        @Override
        public final List<Runnable> shutdownNow() {
            return this.delegate.shutdownNow();
        }

        @Override
        public final void execute(Runnable command) {
            this.delegate.execute(command);
        }

        @Override
        public final String toString() {
            String prefix = String.valueOf(super.toString());
            String delegateString = String.valueOf(this.delegate);
            // Capacity is the prefix length plus the two brackets plus the delegate text, so the
            // builder never grows. Example: "X@1a" and "Pool" give 4+2+4=10.
            StringBuilder sb = new StringBuilder(prefix.length() + 2 + delegateString.length());
            sb.append(prefix);
            sb.append("[");
            sb.append(delegateString);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * Keeps its own reference to the same delegate, typed as ScheduledExecutorService, because the
     * superclass field is private and typed only as ExecutorService.
     */
    static final class ScheduledListeningDecorator extends ListeningDecorator implements ListeningScheduledExecutorService {
        final ScheduledExecutorService delegate;

        @Override
        public ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
            return scheduleRunnable(command, delay, unit);
        }

        @Override
        public ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
            return scheduleCallable(callable, delay, unit);
        }

        @Override
        public ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
            return scheduleAtFixedRateTask(command, initialDelay, period, unit);
        }

        @Override
        public ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
            return scheduleWithFixedDelayTask(command, initialDelay, delay, unit);
        }

        /**
         * Future used for periodic runnables. run never sets a result, so the future ends only by
         * exception or by cancellation, which suits a task that the scheduler runs many times.
         */
        static final class RunnableTask extends AbstractFuture.TrustedFuture<Void> implements Runnable {
            private final Runnable runnable;

            public RunnableTask(Runnable runnable) {
                this.runnable = Preconditions.checkNotNull(runnable);
            }

            @Override
            public void run() {
                try {
                    this.runnable.run();
                } catch (Throwable t) {
                    // Recording the failure first lets listeners see it. The throw lets the
                    // underlying scheduler see it as well, and under the ScheduledExecutorService
                    // contract a periodic run that throws is not run again.
                    setException(t);
                    throw Throwables.propagate(t);
                }
            }

            @Override
            protected String pendingToString() {
                String runnableString = String.valueOf(this.runnable);
                // 7 covers the six characters of "task=[" plus the closing "]".
                StringBuilder sb = new StringBuilder(runnableString.length() + 7);
                sb.append("task=[");
                sb.append(runnableString);
                sb.append("]");
                return sb.toString();
            }
        }

        /**
         * Pairs the listenable task, which supplies the result and listeners, with the scheduler's
         * future, which supplies the delay and ordering.
         */
        static final class ListenableScheduledTask<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements ListenableScheduledFuture<V> {
            private final ScheduledFuture<?> scheduledFuture;

            public ListenableScheduledTask(ListenableFuture<V> delegate, ScheduledFuture<?> scheduledFuture) {
                super(delegate);
                this.scheduledFuture = scheduledFuture;
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                // The scheduler's entry is cancelled only if the listenable task was. This stops a
                // pending or periodic run from being scheduled again and leaves an already
                // finished task alone.
                boolean cancelled = super.cancel(mayInterruptIfRunning);
                if (cancelled) {
                    this.scheduledFuture.cancel(mayInterruptIfRunning);
                }
                return cancelled;
            }

            @Override
            public long getDelay(TimeUnit unit) {
                return this.scheduledFuture.getDelay(unit);
            }

            /**
             * Ordering follows the scheduler's future, so these tasks sort by remaining delay just
             * like the scheduler's own futures.
             */
            @Override
            public int compareTo(Object bObj) {
                return compareDelayed((Delayed) bObj);
            }

            public int compareDelayed(Delayed other) {
                return this.scheduledFuture.compareTo(other);
            }
        }

        ScheduledListeningDecorator(ScheduledExecutorService delegate) {
            super(delegate);
            // The same object passed to super is stored again with its scheduled type and checked
            // for null.
            this.delegate = Preconditions.checkNotNull(delegate);
        }

        public ListenableScheduledFuture<?> scheduleRunnable(Runnable runnable, long delay, TimeUnit unit) {
            // The runnable is wrapped with a null result, so the returned future yields null on
            // success.
            TrustedListenableFutureTask<Void> task = TrustedListenableFutureTask.create(runnable, null);
            // The task itself is what the scheduler runs. The scheduler's future supplies the
            // delay and the task supplies the outcome.
            return new ListenableScheduledTask(task, this.delegate.schedule(task, delay, unit));
        }

        public <V> ListenableScheduledFuture<V> scheduleCallable(Callable<V> callable, long delay, TimeUnit unit) {
            TrustedListenableFutureTask<V> task = TrustedListenableFutureTask.create(callable);
            return new ListenableScheduledTask(task, this.delegate.schedule(task, delay, unit));
        }

        public ListenableScheduledFuture<?> scheduleAtFixedRateTask(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
            // Periodic scheduling uses RunnableTask rather than a one-shot task, because the same
            // object is run repeatedly.
            RunnableTask task = new RunnableTask(runnable);
            return new ListenableScheduledTask(task, this.delegate.scheduleAtFixedRate(task, initialDelay, period, unit));
        }

        public ListenableScheduledFuture<?> scheduleWithFixedDelayTask(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
            RunnableTask task = new RunnableTask(runnable);
            return new ListenableScheduledTask(task, this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
        }
    }

    public static Executor directExecutor() {
        return com.google.common.util.concurrent.DirectExecutor.INSTANCE;
    }

    public static ListeningExecutorService listeningDecorator(ExecutorService delegate) {
        // An executor that already listens is returned as is, so it is never wrapped twice.
        if (delegate instanceof ListeningExecutorService) {
            return (ListeningExecutorService) delegate;
        }
        // Checked after the listening case, so a scheduled service gets the decorator that also
        // supports the schedule methods.
        if (delegate instanceof ScheduledExecutorService) {
            return new ScheduledListeningDecorator((ScheduledExecutorService) delegate);
        }
        return new ListeningDecorator(delegate);
    }

    static Executor rejectionPropagatingExecutor(final Executor delegate, final AbstractFuture<?> future) {
        // The direct executor runs commands on the caller's thread, so it is returned unwrapped.
        if (delegate == directExecutor()) {
            return delegate;
        }
        return new Executor() {
            @Override
            public void execute(final Runnable command) {
                try {
                    delegate.execute(command);
                } catch (RejectedExecutionException e) {
                    future.setException(e);
                }
            }
        };
    }
}
