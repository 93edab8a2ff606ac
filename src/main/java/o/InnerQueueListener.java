/*
 * Callbacks through which InnerQueuedObserver instances report each value, error and completion,
 * plus a drain() hook.
 */
package o;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface InnerQueueListener<T> {
   void innerNext(InnerQueuedObserver<T> observer, T value);

   void innerError(InnerQueuedObserver<T> observer, Throwable error);

   void innerComplete(InnerQueuedObserver<T> observer);

   void drain();
}
