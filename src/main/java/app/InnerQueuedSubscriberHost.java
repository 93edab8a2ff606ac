/*
 * Callbacks through which RxJava InnerQueuedSubscriber children report values, errors and
 * completion to their parent, plus a drain hook.
 */
package app;

import io.reactivex.rxjava3.internal.subscribers.InnerQueuedSubscriber;

public interface InnerQueuedSubscriberHost<T> {
  void innerComplete(InnerQueuedSubscriber<T> inner);
  
  void innerError(InnerQueuedSubscriber<T> inner, Throwable error);
  
  void innerNext(InnerQueuedSubscriber<T> inner, T value);
  
  void drain();
}
