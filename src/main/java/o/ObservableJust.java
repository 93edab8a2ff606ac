/*
 * Observable that emits one fixed value and then completes. It also returns that value from
 * call(), as RxJava's ScalarCallable allows operators to read it without subscribing.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class ObservableJust<T> extends Observable<T> implements ScalarCallable<T> {
    private final T value;

    public ObservableJust(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        ObservableScalarXMap.ScalarDisposable scalarDisposable = new ObservableScalarXMap.ScalarDisposable(observer, this.value);
        // onSubscribe comes before run, so the observer can dispose before the value is emitted.
        observer.onSubscribe(scalarDisposable);
        scalarDisposable.run();
    }

    @Override
    public T call() {
        return this.value;
    }
}
