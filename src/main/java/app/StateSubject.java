package app;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A subject that keeps its latest value and hands it to each new subscriber (RxJava's
 * BehaviorSubject), so a view that subscribes late still gets the current page VM or progress.
 */
public final class StateSubject<T> {
    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    private StateSubject() {
    }

    public static <T> StateSubject<T> create() {
        return new StateSubject<>();
    }

    public void onNext(T value) {
        subject.onNext(value);
    }

    public Observable<T> observeOn(Scheduler scheduler) {
        return subject.observeOn(scheduler);
    }
}
