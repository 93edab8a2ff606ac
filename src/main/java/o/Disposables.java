/*
 * Factories for Disposable: one wraps a Runnable after rejecting null, the other returns a shared
 * empty instance.
 */
package o;

import io.reactivexport.disposables.c;
import io.reactivexport.internal.disposables.e;

public abstract class Disposables {
    public static Disposable fromRunnable(Runnable runnable) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        return new c(runnable);
    }

    public static Disposable empty() {
        return e.INSTANCE;
    }
}
