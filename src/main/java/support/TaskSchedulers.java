package support;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's I/O scheduler (Schedulers.io()) under the name support.TaskSchedulers. */
public final class TaskSchedulers {
    private TaskSchedulers() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
