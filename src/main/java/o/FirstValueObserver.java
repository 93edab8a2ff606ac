/*
 * Captures the first emitted value, then disposes the upstream and counts down. Errors are
 * recorded only while no value is held, yet they always count down.
 */
package o;

public final class FirstValueObserver<T> extends BlockingValueObserver<T> {
    @Override
    public void onNext(T t) {
        if (this.value == null) {
            this.value = t;
            this.upstream.dispose();
            countDown();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.value == null) {
            this.error = throwable;
        }
        countDown();
    }
}
