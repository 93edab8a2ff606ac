/*
 * Hands each Runnable to AsyncTask's shared THREAD_POOL_EXECUTOR, so tasks may run in parallel and
 * finish in any order.
 */
package o;

import android.os.AsyncTask;

/**
 * Runs work on the shared background thread pool.
 */
public final class AsyncRunner {
    private AsyncRunner() {
    }

    public static void execute(Runnable runnable) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }
}
