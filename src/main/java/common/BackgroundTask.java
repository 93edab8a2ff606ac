package common;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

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

    /**
     * Runs action once on the I/O scheduler.
     */
    public static void run(Action action) {
        fromAction(action).runOn(Schedulers.io()).start();
    }

    public void start() {
        work.subscribe(() -> { }, ErrorReporter::report);
    }
}
