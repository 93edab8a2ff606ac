/*
 * Future extended with addListener, which pairs a Runnable with an Executor.
 */
package app;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListeningFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
