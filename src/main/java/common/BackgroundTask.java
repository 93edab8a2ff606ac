package common;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;

/**
 * A piece of work run once on a scheduler. Errors are reported, not rethrown.
 */
public final class BackgroundTask {
    private final Completable work;

    private BackgroundTask(Completable work) {
        this.work = work;
    }

    public static BackgroundTask fromAction(Action action) {
        return new BackgroundTask(Completable.fromAction(action));
    }

    public BackgroundTask runOn(Scheduler scheduler) {
        return new BackgroundTask(work.subscribeOn(scheduler));
    }

    public void start() {
        work.subscribe(() -> { }, ErrorReporter::report);
    }
}
