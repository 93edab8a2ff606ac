package app;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's main-thread scheduler (AndroidSchedulers.mainThread()) under the name app.MainThreadSchedulers. */
public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
