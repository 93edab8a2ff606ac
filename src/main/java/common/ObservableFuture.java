package common;

import java.util.concurrent.Future;

/**
 * A future whose completion can be observed.
 */
public interface ObservableFuture<V> extends Future<V> {
}
