/*
 * Callback contract for values of type T, plus error and completion signals.
 */
package o;

public interface EventSubscriber<T>
{
    void onNext(final T p0);
    
    void onError(final Throwable p0);
    
    void onComplete();
}
