package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's I/O scheduler (Schedulers.io()) under the name o.BackgroundScheduler. */
public final class BackgroundScheduler {
    private BackgroundScheduler() {
    }

    public static Scheduler instance() {
        return Schedulers.io();
    }
}
