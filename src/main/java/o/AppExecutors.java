/*
 * Supplies two shared Executor instances: one that hands each task to AsyncRunner.execute, and one
 * that runs the task right away on the calling thread.
 */
package o;

import java.util.concurrent.Executor;

public final class AppExecutors {
    private static final Executor ASYNC_EXECUTOR = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            AsyncRunner.execute(runnable);
        }
    };
    private static final Executor DIRECT_EXECUTOR = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            // The task runs before execute returns, so any exception it throws reaches the caller
            // of execute.
            runnable.run();
        }
    };

    public static Executor getAsyncExecutor() {
        return ASYNC_EXECUTOR;
    }

    public static Executor getDirectExecutor() {
        return DIRECT_EXECUTOR;
    }
}
