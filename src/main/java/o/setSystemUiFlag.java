package o;

import io.reactivex.ObservableEmitter;

/**
 * RxJava 2's ObservableEmitter under the name its callers use: it passes each call to the emitter
 * of the Observable being created.
 */
public final class setSystemUiFlag<T> {
    private final ObservableEmitter<T> emitter;

    public setSystemUiFlag(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void onNext(T value) {
        emitter.onNext(value);
    }

    public void onError(Throwable error) {
        emitter.onError(error);
    }

    public void onComplete() {
        emitter.onComplete();
    }

    public boolean isDisposed() {
        return emitter.isDisposed();
    }
}
