/*
 * Mirrors an upstream observable and, on its first error, asks a function for a fallback source,
 * then subscribes the same inner observer to that source. Downstream therefore sees the upstream
 * items followed by the fallback's. One SequentialDisposable, handed to downstream at subscribe
 * time, holds whichever source is current. terminated records that an error or a completion has
 * arrived, and done records completion; together they decide whether a later error is remapped,
 * sent downstream, or sent to the global plugin handler.
 */
package o;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class ObservableOnErrorNext<T> extends AbstractObservableWithUpstream<T, T> {
    final boolean delayError;
    final Function<? super Throwable, ? extends ObservableSource<? extends T>> nextFunction;

    public ObservableOnErrorNext(ObservableSource<T> source, Function<? super Throwable, ? extends ObservableSource<? extends T>> function, boolean z) {
        super(source);
        this.nextFunction = function;
        this.delayError = z;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        OnErrorNextObserver parent = new OnErrorNextObserver(observer, this.nextFunction, this.delayError);
        // Downstream gets the serial holder before any source is subscribed, so disposing it
        // reaches whichever source is swapped in later.
        observer.onSubscribe(parent.serial);
        source.subscribe(parent);
    }

    static final class OnErrorNextObserver<T> implements Observer<T> {
        final Observer<? super T> downstream;
        final boolean delayError;
        final Function<? super Throwable, ? extends ObservableSource<? extends T>> mapper;
        boolean done;
        final SequentialDisposable serial;
        boolean terminated;

        OnErrorNextObserver(Observer<? super T> downstream, Function<? super Throwable, ? extends ObservableSource<? extends T>> function, boolean z) {
            this.downstream = downstream;
            this.mapper = function;
            this.delayError = z;
            this.serial = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Runs for the upstream and again for the fallback; replace swaps in the newer
            // disposable.
            this.serial.replace(disposable);
        }

        @Override
        public void onNext(T t) {
            // Items are dropped after completion.
            if (!this.done) {
                this.downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable error) {
            // An error after the switch comes from the fallback and goes downstream; an error
            // after completion goes to the global handler.
            if (this.terminated) {
                if (this.done) {
                    RxJavaPlugins.onError(error);
                    return;
                }
                this.downstream.onError(error);
                return;
            }
            this.terminated = true;
            // With delayError set, only Exception subclasses trigger the fallback, and other
            // Throwables such as Errors go straight downstream. With it unset, every error is
            // mapped.
            if (!this.delayError || (error instanceof Exception)) {
                ObservableSource<? extends T> next;
                try {
                    next = this.mapper.apply(error);
                } catch (Throwable mapperError) {
                    // Fatal throwables are rethrown. Any other throwable is reported together with
                    // the original error in a CompositeException.
                    Exceptions.throwIfFatal(mapperError);
                    this.downstream.onError(new CompositeException(error, mapperError));
                    return;
                }
                if (next == null) {
                    NullPointerException npe = new NullPointerException("Observable is null");
                    // The original error is attached as the cause of the null-result failure.
                    npe.initCause(error);
                    this.downstream.onError(npe);
                    return;
                }
                // This observer is reused, so terminated stays true and a fallback error is
                // forwarded rather than mapped again.
                next.subscribe(this);
            } else {
                this.downstream.onError(error);
            }
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                // Setting terminated too means a later error isn't mapped to a fallback.
                this.terminated = true;
                this.downstream.onComplete();
            }
        }
    }
}
