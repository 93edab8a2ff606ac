/*
 * A null-tolerant helper that tears down RxJava subscriptions, callable from Java as a static
 * method.
 */
package common

import io.reactivex.disposables.Disposable

/** Disposes a subscription unless it is null or already disposed. */
object DisposableUtils {
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }
}
