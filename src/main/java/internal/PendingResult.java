/*
 * Wraps an RxJava Single in an immutable builder that runs nothing until subscribe. executor and
 * timeout each return a new PendingResult around the extended Single and leave the original
 * unchanged. Call order matters, because each step applies on top of what was built before it.
 */
package internal;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * One request of the payments SDK that starts when it is subscribed to: executor picks where the
 * result and the error are delivered, timeout the longest wait (in milliseconds) before it fails
 * with a TimeoutException.
 */
public final class PendingResult<T> {
    private final Single<T> source;

    public PendingResult(Single<T> source) {
        this.source = source;
    }

    public PendingResult<T> executor(Executor executor) {
        // Only delivery moves to the executor; where the work itself runs is left to the source.
        return new PendingResult<>(source.observeOn(Schedulers.from(executor)));
    }

    public PendingResult<T> timeout(long millis) {
        // After executor, a timeout error is delivered on RxJava's computation scheduler rather
        // than on the executor. For example, executor(main()).timeout(5000) reports a late request
        // off the main thread, because observeOn sits upstream of the timeout.
        return new PendingResult<>(source.timeout(millis, TimeUnit.MILLISECONDS));
    }

    public Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        // The returned Disposable cancels this subscription only.
        return source.subscribe(onSuccess, onError);
    }
}
