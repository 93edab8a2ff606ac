/*
 * Each subscription gets its own wrapper over RxJava's Disposable. dispose and isDisposed forward
 * to it, so disposing the wrapper ends that subscription.
 */
package o

import io.reactivex.Observable
import io.reactivex.functions.Consumer

// RxJava 2's doOnSubscribe under the name that the chat feature calls with a Consumer of
// o.getMovementGranularity: it hands the link over as an o.getMovementGranularity.

/** doOnSubscribe, handing over the link as o.getMovementGranularity */
fun <T> Observable<T>.`$values`(
    onSubscribe: Consumer<in getMovementGranularity>
): Observable<T> = doOnSubscribe { d ->
    onSubscribe.accept(object : getMovementGranularity {
        override fun dispose() = d.dispose()
        // Reads the live state on every call, not a snapshot.
        override fun isDisposed() = d.isDisposed
    })
}
