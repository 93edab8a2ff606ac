package common;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the app runs its background work on.
 */
public final class AppSchedulers {
    private AppSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
