package common;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's I/O scheduler (Schedulers.io()) under the name common.AppSchedulers. */
public final class AppSchedulers {
    private AppSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
