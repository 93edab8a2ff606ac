/*
 * Adapts a Callable into a single-result stream: on subscribe it runs the callable once and
 * reports a non-null result as success, null as completion and a thrown error as an error,
 * checking disposal before each signal.
 */
package common;

import java.util.concurrent.Callable;

public final class CallableMaybe<T> extends MaybeStream<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public CallableMaybe(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected final void subscribeActual(MaybeListener<? super T> observer) {
        DisposableHandle disposable = DisposableHandles.empty();
        observer.onSubscribe(disposable);
        if (!disposable.isDisposed()) {
            Object result;
            try {
                result = this.callable.call();
            } catch (Throwable th) {
                // After the throwIfFatal call, an error that arrives once the subscriber has
                // disposed goes to ErrorHooks rather than the observer.
                FatalErrors.throwIfFatal(th);
                if (!disposable.isDisposed()) {
                    observer.onError(th);
                    return;
                }
                ErrorHooks.onError(th);
                return;
            }
            if (!disposable.isDisposed()) {
                if (result == null) {
                    observer.onComplete();
                } else {
                    observer.onSuccess((T) result);
                }
            }
        }
    }

    @Override
    public final T call() throws Exception {
        return this.callable.call();
    }
}
