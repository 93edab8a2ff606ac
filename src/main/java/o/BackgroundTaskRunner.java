/*
 * Runs submitted work one job at a time on the given executor by chaining each job onto the
 * previous one with Play services Task continuations. A lock guards the chain tail, so concurrent
 * callers still get a single order. A thread-local flag, set by a runnable posted from the
 * constructor, lets code assert it runs on an executor thread.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class BackgroundTaskRunner {
    private final ThreadLocal<Boolean> backgroundThreadFlag = new ThreadLocal();
    private final Executor executor;
    private final Object lock = new Object();
    /**
     * Tail of the chain; it starts as an already-completed task, so the first job can run at once.
     */
    private Task<Void> lastTask = Tasks.forResult(null);

    public BackgroundTaskRunner(Executor executor) {
        this.executor = executor;
        // The flag is set only on whichever executor thread runs this runnable, so
        // checkOnBackgroundThread fails on any other thread.
        executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                BackgroundTaskRunner.this.backgroundThreadFlag.set(true);
            }
        });
    }

    public Executor getExecutor() {
        return this.executor;
    }

    private boolean isOnBackgroundThread() {
        return Boolean.TRUE.equals(this.backgroundThreadFlag.get());
    }

    public void checkOnBackgroundThread() {
        if (!isOnBackgroundThread()) {
            throw new IllegalStateException("Not running on background worker thread as intended.");
        }
    }

    Task<Void> enqueue(Runnable runnable) {
        return submit(new RunnableCallable(runnable));
    }

    private <T> Continuation<Void, T> toContinuation(Callable<T> callable) {
        return new CallableContinuation(callable);
    }

    private <T> Task<Void> toVoidTask(Task<T> task) {
        return task.continueWith(this.executor, new NullContinuation<T>());
    }

    public <T> Task<T> submit(Callable<T> callable) {
        Task<T> task;
        synchronized (this.lock) {
            // continueWith runs the callable whether the previous job succeeded or failed, so one
            // failing job does not stall the jobs after it.
            Task<T> continueWith = this.lastTask.continueWith(this.executor, toContinuation(callable));
            // The new tail is a Void view of this job, so the next job waits for it while the
            // caller keeps the typed result.
            this.lastTask = toVoidTask(continueWith);
            task = continueWith;
        }
        return task;
    }

    public <T> Task<T> submitTask(Callable<Task<T>> callable) {
        Task<T> task;
        synchronized (this.lock) {
            // continueWithTask also waits for the Task the callable returns, so the chain moves on
            // only when that inner task completes.
            Task<T> continueWithTask = this.lastTask.continueWithTask(this.executor, toContinuation(callable));
            this.lastTask = toVoidTask(continueWithTask);
            task = continueWithTask;
        }
        return task;
    }
}
