package o;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's main-thread scheduler (AndroidSchedulers.mainThread()) under the name o.MainThreadSchedulers. */
public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
