package app;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's I/O scheduler (Schedulers.io()) under the name app.IoSchedulers. */
public final class IoSchedulers {
    private IoSchedulers() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
