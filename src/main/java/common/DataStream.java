package common;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * RxJava 2's Observable under the name common.DataStream: it hands each subscriber to the source
 * that it wraps.
 */
public final class DataStream<T> extends Observable<T> {
    private final ObservableSource<T> source;

    private DataStream(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** The given source as a DataStream (itself, where it is one already). */
    @SuppressWarnings("unchecked")
    public static <T> DataStream<T> wrap(ObservableSource<T> source) {
        if (source instanceof DataStream) {
            return (DataStream<T>) source;
        }
        return new DataStream<>(source);
    }
}
