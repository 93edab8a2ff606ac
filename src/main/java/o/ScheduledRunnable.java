/*
 * Runs a Runnable repeatedly: each call executes the task, then submits this object again to the
 * recurring executor. It repeats until it is disposed or the task throws. parent holds a Future
 * set from outside through setParent, and direct holds the latest resubmission. Disposing swaps
 * CANCELLED into both slots and cancels what was there, and any Future stored afterwards is
 * cancelled at once.
 */
package o;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

final class ScheduledRunnable implements Callable, Disposable {

    final Runnable runnable;

    Thread thread;

    final AtomicReference<Future<?>> parent;

    final AtomicReference<Future<?>> direct;

    final ExecutorService recurring;

    /**
     * Sentinel that marks a slot as disposed, compared by identity.
     */
    static final FutureTask<Void> CANCELLED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    ScheduledRunnable(Runnable runnable, ExecutorService recurring) {
        this.runnable = runnable;
        this.parent = new AtomicReference<>();
        this.direct = new AtomicReference<>();
        this.recurring = recurring;
    }

    @Override
    public Object call() throws Exception {
        return runAndResubmit();
    }

    // Runs the task once, then submits itself to the executor again.
    public Void runAndResubmit() {
        // Recording the running thread lets cancellation avoid interrupting when dispose is called
        // from inside the task itself.
        thread = Thread.currentThread();
        try {
            runnable.run();
            thread = null;

            setDirect(recurring.submit(this));
        } catch (Throwable ex) {
            thread = null;
            RxJavaPlugins.onError(ex);
            // The error is reported to RxJavaPlugins and rethrown before any resubmission, so a
            // failing run ends the repetition.
            throw ex;
        }
        return null;
    }

    @Override
    public void dispose() {
        Future<?> current = parent.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            // Interrupts only when the task is not running on the calling thread. For example,
            // dispose called inside runnable.run passes false.
            current.cancel(thread != Thread.currentThread());
        }

        current = direct.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            current.cancel(thread != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        return parent.get() == CANCELLED;
    }

    void setParent(Future<?> f) {
        Future<?> a;

        do {
            a = parent.get();
            if (a == CANCELLED) {
                f.cancel(thread != Thread.currentThread());
                return;
            }
        } while (!parent.compareAndSet(a, f));
    }

    void setDirect(Future<?> f) {
        Future<?> a;

        do {
            a = direct.get();
            if (a == CANCELLED) {
                f.cancel(thread != Thread.currentThread());
                return;
            }
        } while (!direct.compareAndSet(a, f));
    }
}
