package core;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's I/O scheduler (Schedulers.io()) under the name core.AppSchedulers. */
public final class AppSchedulers {
    private AppSchedulers() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
