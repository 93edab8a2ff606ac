/*
 * Singleton observable that completes each subscriber at once without emitting items; its call()
 * yields null.
 */
package o;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyCallableObservable
extends StreamSource<Object>
implements ValueCallable<Object> {
    public static final StreamSource<Object> INSTANCE = new EmptyCallableObservable();

    private EmptyCallableObservable() {
    }

    @Override
    public Object call() {
        return null;
    }

    @Override
    protected void subscribeActual(StreamObserver<? super Object> observer) {
        // EmptyDisposable.complete gives the observer a no-op disposable and then calls
        // onComplete.
        EmptyDisposable.complete(observer);
    }
}
