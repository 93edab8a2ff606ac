package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's I/O scheduler (Schedulers.io()) under the name o.ResultSchedulers. */
public final class ResultSchedulers {
    private ResultSchedulers() {
    }

    public static Scheduler scheduler() {
        return Schedulers.io();
    }
}
