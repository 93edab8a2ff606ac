/*
 * Wraps a Runnable as a Callable<Void>: call runs it and returns null, and any exception the
 * runnable throws passes to the caller.
 */
package o;

import java.util.concurrent.Callable;

class RunnableCallable implements Callable<Void> {
    final Runnable runnable;

    RunnableCallable(Runnable runnable) {
        this.runnable = runnable;
    }

    public Void runAndReturnNull() throws Exception {
        this.runnable.run();
        return null;
    }

    @Override // java.util.concurrent.Callable
    public Void call() throws Exception {
        return runAndReturnNull();
    }
}
