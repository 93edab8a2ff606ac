/*
 * Presents an RxJava Disposable through the Future interface. cancel disposes it, the status
 * methods report neither cancelled nor done, and both get methods return null at once without
 * waiting.
 */
package o;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;

public final class DisposableFuture implements Future<Object> {

    final Disposable disposable;

    public DisposableFuture(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        disposable.dispose();
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
