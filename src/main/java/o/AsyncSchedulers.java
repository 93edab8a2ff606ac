package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's I/O scheduler (Schedulers.io()) under the name o.AsyncSchedulers. */
public final class AsyncSchedulers {
    private AsyncSchedulers() {
    }

    public static Scheduler scheduler() {
        return Schedulers.io();
    }
}
