package o;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's AndroidSchedulers under the name its callers use: $values() is the main thread. */
public final class getRecord {
    private getRecord() {
    }

    public static Scheduler $values() {
        return AndroidSchedulers.mainThread();
    }
}
