/*
 * Applies a mapper to an upstream success value: subscribeActual wraps each downstream observer in
 * a MapSingleObserver, which forwards onSubscribe with itself as the disposable, maps the value in
 * onSuccess, and passes errors and completion straight through.
 */
package o;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;

/**
 * Maps the success value of the upstream source into a single value downstream.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 *
 */
public final class SingleMap<T, R> extends UpstreamOperator<T, R> {

    MapperFunction<? super T, ? extends R> mapper;

    @Override
    protected void subscribeActual(ResultObserver<? super R> downstream) {
        source.subscribe(new MapSingleObserver<T, R>(downstream, mapper));
    }

    public static final class MapSingleObserver<T, R> implements ResultObserver<T>, DisposableResource {

        final ResultObserver<? super R> downstream;

        final MapperFunction<? super T, ? extends R> mapper;

        DisposableResource upstream;

        public MapSingleObserver(ResultObserver<? super R> actual,
                          MapperFunction<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void dispose() {
            DisposableResource d = upstream;
            // The field is set to DISPOSED before the old upstream is disposed, so later
            // isDisposed calls report true.
            upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // validate accepts only the first non-null upstream; a second subscription is disposed
            // and never forwarded downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            R v;
            try {
                // A mapper that throws or returns null sends onError downstream and no onSuccess;
                // a null result becomes a NullPointerException carrying this message.
                v = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null item");
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
