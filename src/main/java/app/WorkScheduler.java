package app;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler for I/O-bound work that presenters subscribe on. */
public final class WorkScheduler {
    private WorkScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
