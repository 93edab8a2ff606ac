package o

import io.reactivex.Observable

// RxJava 2's doOnSubscribe under the name that the chat feature calls with a typed argument
// (o.removeTouchExplorationStateChangeListener of o.getMovementGranularity): it hands the link over
// as an o.getMovementGranularity.

/** doOnSubscribe, handing over the link as o.getMovementGranularity */
fun <T> Observable<T>.`$values`(
    onSubscribe: removeTouchExplorationStateChangeListener<in getMovementGranularity>
): Observable<T> = doOnSubscribe { d ->
    onSubscribe.accept(object : getMovementGranularity {
        override fun dispose() = d.dispose()
        override fun isDisposed() = d.isDisposed
    })
}
