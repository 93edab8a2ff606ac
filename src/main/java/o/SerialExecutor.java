/*
 * Queues tasks for the wrapped executor through QueuedExecutor, passing the count 1 and an
 * unbounded LinkedBlockingQueue. execute holds this instance's lock while it enqueues.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialExecutor extends QueuedExecutor implements TaskExecutor {
    public SerialExecutor(Executor executor) {
        super("SerialExecutor", 1, executor, new LinkedBlockingQueue<>());
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (this) {
            super.execute(runnable);
        }
    }
}
