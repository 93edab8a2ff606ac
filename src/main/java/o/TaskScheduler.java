/*
 * Base for schedulers that run tasks on workers supplied by subclasses through createWorker.
 * One-shot and periodic direct schedules each get a fresh worker, pass the task through
 * SchedulerHooks.onSchedule and wrap it so that disposing the returned handle disposes that
 * worker. A periodic Worker.schedule chains its own runs: each PeriodicTask run schedules the next
 * on the same worker, aiming at fixed multiples of the period from the start and rebasing when the
 * clock jumps by more than DRIFT_TOLERANCE_NANOS.
 */
package o;

import io.reactivexport.internal.disposables.e;
import io.reactivexport.internal.disposables.h;
import io.reactivexport.internal.util.j;

import java.util.concurrent.TimeUnit;

public abstract class TaskScheduler {

    public DisposableResource scheduleDirect(Runnable runnable) {
        return scheduleDirect(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract Worker createWorker();

    /**
     * Wall-clock milliseconds converted to the requested unit, so a NANOSECONDS reading changes
     * only in steps of 1,000,000.
     */
    public long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public DisposableResource scheduleDirect(Runnable run, long delay,
                                             TimeUnit unit) {
        // One worker per call; ScheduledRunnable disposes it once the task finishes, even if the
        // task throws.
        final Worker w = createWorker();

        final Runnable decoratedRun = SchedulerHooks.onSchedule(run);

        ScheduledRunnable task = new ScheduledRunnable(decoratedRun, w);

        w.schedule(task, delay, unit);

        return task;
    }

    public void start() {

    }

    public DisposableResource schedulePeriodicallyDirect(final Runnable run, long initialDelay, long period, TimeUnit unit) {
        final Worker w = createWorker();

        final Runnable decoratedRun = SchedulerHooks.onSchedule(run);

        SchedulerTask task = new SchedulerTask(decoratedRun, w);

        DisposableResource d = w.schedule(task, initialDelay, period, unit);
        // When the worker returns e.INSTANCE, that value goes back to the caller in place of the
        // task.
        if (d == e.INSTANCE) {
            return d;
        }

        return task;
    }

    public static abstract class Worker implements DisposableResource {

        public DisposableResource schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public abstract DisposableResource schedule(Runnable run, long delay, TimeUnit unit);

        public DisposableResource schedule(final Runnable action, long initialDelay, long period, TimeUnit unit) {
            // first receives the initial schedule's handle through a(d); sd, built around first,
            // receives each later schedule from PeriodicTask and is what the caller gets back.
            final h first = new h();

            final h sd = new h(first);

            final Runnable decoratedRun = SchedulerHooks.onSchedule(action);

            final long periodInNanoseconds = unit.toNanos(period);

            final long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // Example: initialDelay 2 s at now N gives a first start of N + 2,000,000,000 ns, the
            // base for every later tick.
            final long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds,
                    sd, periodInNanoseconds);
            DisposableResource d = schedule(periodicTask,
                    initialDelay, unit);
            if (d == e.INSTANCE) {
                return d;
            }
            first.a(d);

            return sd;
        }

        final class PeriodicTask implements Runnable {
            final Runnable runnable;
            final h sequential;
            final long periodInNanos;
            final Worker worker = Worker.this;
            long lastNanoTime;
            long startInNanos;
            long count;

            PeriodicTask(long firstStartInNanoseconds, Runnable runnable,
                         long firstNowNanoseconds,
                         h h, long periodInNanoseconds) {
                this.runnable = runnable;
                this.sequential = h;
                this.periodInNanos = periodInNanoseconds;
                this.lastNanoTime = firstNowNanoseconds;
                this.startInNanos = firstStartInNanoseconds;
            }

            @Override
            public void run() {
                runnable.run();

                // Checked after the run, so disposing from inside the task stops further ticks.
                if (!sequential.isDisposed()) {
                    long nextTick;

                    long nowNanoseconds = worker.now(TimeUnit.NANOSECONDS);

                    // Rebases when the clock moved back by more than the tolerance, or moved past
                    // the last run by more than a period plus the tolerance; otherwise the next
                    // tick is start + count * period, so run time does not pile up. Example: start
                    // 0, period 1 s, the first run ending at 0.3 s makes count 1, next tick 1 s,
                    // delay 0.7 s.
                    if (TaskScheduler.DRIFT_TOLERANCE_NANOS + nowNanoseconds < lastNanoTime
                            || nowNanoseconds >= lastNanoTime + periodInNanos + TaskScheduler.DRIFT_TOLERANCE_NANOS) {
                        nextTick = nowNanoseconds + periodInNanos;
                        /*
                         * Shift the start point back by the drift as if the whole thing
                         * started count periods ago.
                         */
                        startInNanos = nextTick - (periodInNanos * (++count));
                    } else {
                        nextTick = startInNanos + (++count * periodInNanos);
                    }
                    lastNanoTime = nowNanoseconds;

                    long delay = nextTick - nowNanoseconds;

                    sequential.a(worker.schedule(this, delay, TimeUnit.NANOSECONDS));
                }
            }
        }
    }

    static final class ScheduledRunnable implements DisposableResource, Runnable {

        final Runnable delegate;

        final Worker worker;

        /**
         * Set only while run executes, so dispose can tell whether it was called on the task's own
         * thread.
         */
        Thread runner;

        ScheduledRunnable(Runnable delegate, Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public void run() {
            runner = Thread.currentThread();
            try {
                delegate.run();
            } finally {
                // runner is cleared only after this call, so dispose sees the current thread as
                // the runner and takes the ThreadWorker path where it applies.
                dispose();
                runner = null;
            }
        }

        @Override
        public void dispose() {
            if (runner == Thread.currentThread() && worker instanceof ThreadWorker) {
                ((ThreadWorker) worker).shutdown();
            } else {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }
    }

    static final class SchedulerTask implements DisposableResource, Runnable {

        final Runnable delegate;
        final Worker worker;

        /**
         * volatile so a dispose on another thread is seen by the next run.
         */
        volatile boolean disposed;

        SchedulerTask(Runnable delegate, Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public void run() {
            if (!disposed) {
                try {
                    delegate.run();
                } catch (Throwable ex) {
                    // FatalErrors.throwIfFatal sees the error first; otherwise the worker is
                    // disposed and the result of j.values(ex) is thrown.
                    FatalErrors.throwIfFatal(ex);
                    worker.dispose();
                    throw j.values(ex);
                }
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Defaults to 15 minutes; the system property rx2.scheduler.drift-tolerance, read in minutes,
     * overrides it, and Long.getLong falls back to 15 when the property is missing or not a
     * number.
     */
    static final long DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(
            Long.getLong("rx2.scheduler.drift-tolerance", 15));
}
