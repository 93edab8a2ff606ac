/*
 * Exposes a BehaviorSubject as an EventStream and keeps the subject so onNext can push values in
 * by hand.
 */
package common;

import io.reactivex.subjects.BehaviorSubject;

/**
 * An event stream that is also fed by hand; a new observer first receives the latest value.
 */
public final class LatestValueSubject<T> extends EventStream<T> {
    private final BehaviorSubject<T> subject;

    private LatestValueSubject(BehaviorSubject<T> subject) {
        // The same subject is both what observers see and what onNext writes to.
        super(subject);
        this.subject = subject;
    }

    public static <T> LatestValueSubject<T> create() {
        return new LatestValueSubject<>(BehaviorSubject.create());
    }

    public void onNext(T value) {
        subject.onNext(value);
    }
}
