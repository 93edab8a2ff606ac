/*
 * Adapts a Subscribable into an Observable: each subscription goes straight to the wrapped source
 * with the same observer.
 */
package o;

public final class WrappedObservable<T> extends Observable<T>
{
    final Subscribable<T> source;
    
    public WrappedObservable(final Subscribable<T> source) {
        this.source = source;
    }
    
    @Override
    protected final void subscribeActual(final Observer<? super T> observer) {
        this.source.subscribe(observer);
    }
}
