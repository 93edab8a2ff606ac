package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's I/O scheduler (Schedulers.io()) under the name o.WorkSchedulers. */
public final class WorkSchedulers {
    private WorkSchedulers() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
