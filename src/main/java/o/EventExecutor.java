/*
 * Netty executor contract that adds checks for the event-loop thread, plus factories for new
 * promises and for futures that have already succeeded or failed.
 */
package o;

import io.netty.util.concurrent.EventExecutorGroup;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.Promise;

public interface EventExecutor extends EventExecutorGroup {
    boolean inEventLoop();

    /**
     * Tells whether the given thread, rather than the caller, is this executor's event-loop
     * thread.
     */
    boolean inEventLoop(Thread thread);

    <V> Future<V> newFailedFuture(Throwable cause);

    <V> Promise<V> newPromise();

    <V> Future<V> newSucceededFuture(V result);
}
