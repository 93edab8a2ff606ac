package o;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * RxJava 2's Observable under the name its callers use, with its operators under the names they
 * call them by. It hands each subscriber to the Observable that it wraps, so every operator does
 * what its RxJava twin does.
 */
public final class unsetSystemUiFlag<T> extends Observable<T> {
    private final ObservableSource<T> source;

    private unsetSystemUiFlag(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** The given source as an unsetSystemUiFlag (itself, where it is one already). */
    @SuppressWarnings("unchecked")
    public static <T> unsetSystemUiFlag<T> wrap(ObservableSource<T> source) {
        if (source instanceof unsetSystemUiFlag) {
            return (unsetSystemUiFlag<T>) source;
        }
        return new unsetSystemUiFlag<>(source);
    }

    // fromCallable
    public static <T> unsetSystemUiFlag<T> Instrument(Callable<? extends T> supplier) {
        return wrap(Observable.fromCallable(supplier));
    }

    // empty
    public static <T> unsetSystemUiFlag<T> Instrument() {
        return wrap(Observable.<T>empty());
    }

    // just
    public static <T> unsetSystemUiFlag<T> $values(T item) {
        return wrap(Observable.just(item));
    }

    // zip
    public static <T1, T2, R> unsetSystemUiFlag<R> $values(ObservableSource<? extends T1> source1,
            ObservableSource<? extends T2> source2, BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return wrap(Observable.<T1, T2, R>zip(source1, source2, zipper));
    }

    // combineLatest
    public static <T1, T2, R> unsetSystemUiFlag<R> values(ObservableSource<? extends T1> source1,
            ObservableSource<? extends T2> source2, BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return wrap(Observable.<T1, T2, R>combineLatest(source1, source2, combiner));
    }

    // combineLatest of three
    public static <T1, T2, T3, R> unsetSystemUiFlag<R> values(ObservableSource<? extends T1> source1,
            ObservableSource<? extends T2> source2, ObservableSource<? extends T3> source3,
            io.reactivex.functions.Function3<? super T1, ? super T2, ? super T3, ? extends R> combiner) {
        return wrap(Observable.<T1, T2, T3, R>combineLatest(source1, source2, source3, combiner));
    }

    // error
    public static <T> unsetSystemUiFlag<T> values(Throwable error) {
        return wrap(Observable.<T>error(error));
    }

    // create
    public static <T> unsetSystemUiFlag<T> valueOf(ObservableOnSubscribe<T> source) {
        return wrap(Observable.create(source));
    }

    // timer
    public static unsetSystemUiFlag<Long> InstrumentAction(long delay, TimeUnit unit) {
        return wrap(Observable.timer(delay, unit));
    }

    // interval
    public static unsetSystemUiFlag<Long> InstrumentAction(long initialDelay, long period, TimeUnit unit) {
        return wrap(Observable.interval(initialDelay, period, unit));
    }

    // subscribeOn
    public final unsetSystemUiFlag<T> valueOf(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    // observeOn
    public final unsetSystemUiFlag<T> values(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    // doOnNext
    public final unsetSystemUiFlag<T> valueOf(Consumer<? super T> onNext) {
        return wrap(doOnNext(onNext));
    }

    // doOnSubscribe
    public final unsetSystemUiFlag<T> $values(Consumer<? super Disposable> onSubscribe) {
        return wrap(doOnSubscribe(onSubscribe));
    }

    // take
    public final unsetSystemUiFlag<T> Instrument(long count) {
        return wrap(take(count));
    }

    // timeout
    public final unsetSystemUiFlag<T> values(long timeout, TimeUnit unit) {
        return wrap(timeout(timeout, unit));
    }

    // debounce
    public final unsetSystemUiFlag<T> $values(long timeout, TimeUnit unit) {
        return wrap(debounce(timeout, unit));
    }

    // flatMap
    public final <R> unsetSystemUiFlag<R> ah$b(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return wrap(flatMap(mapper));
    }

    // map
    public final <R> unsetSystemUiFlag<R> Instrument(Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }

    // subscribe
    public final Disposable $values() {
        return subscribe();
    }

    public final Disposable values(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }

    public final Disposable values(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }
}
