package sdk;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's main-thread scheduler (AndroidSchedulers.mainThread()) under the name sdk.RxAndroidSchedulers. */
public final class RxAndroidSchedulers {
    private RxAndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
