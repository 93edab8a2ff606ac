/*
 * A future that is both scheduled and observable, declaring no members itself.
 */
package common;

import java.util.concurrent.ScheduledFuture;

public interface ObservableScheduledFuture<V> extends ScheduledFuture<V>, ObservableFuture<V> {
}
