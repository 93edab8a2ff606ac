/*
 * Wraps an RxJava Observable so callers subscribe with only a value handler. Every subscription
 * routes errors to ErrorReporter.report, which logs them. Operators return a new wrapper and leave
 * this one unchanged.
 */
package common;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A stream of values that the app's code observes.
 */
public class EventStream<T> {
    final Observable<T> source;

    public EventStream(Observable<T> source) {
        this.source = source;
    }

    /** Emits 0, 1, 2 ... first after initialDelay, then every period. */
    public static EventStream<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return new EventStream<>(Observable.interval(initialDelay, period, unit));
    }

    public EventStream<T> subscribeOn(Scheduler scheduler) {
        return new EventStream<>(source.subscribeOn(scheduler));
    }

    public Disposable subscribe(Consumer<? super T> consumer) {
        // An error still ends the stream after it is logged; Rx delivers no values after onError.
        return source.subscribe(consumer, ErrorReporter::report);
    }

    public Disposable observe(ThrowingConsumer<? super T> consumer) {
        // ThrowingConsumer is adapted to Rx's Consumer through its accept method.
        return source.subscribe(consumer::accept, ErrorReporter::report);
    }
}
