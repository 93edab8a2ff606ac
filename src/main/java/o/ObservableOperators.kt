package o

import io.reactivex.Observable
import io.reactivex.functions.Function

// RxJava 2's Observable operators under the names that the Kotlin callers use (o.unsetSystemUiFlag
// has the others as members); each does what its RxJava twin does.

/** flatMap */
fun <T, R> Observable<T>.`ah$b`(mapper: Function<in T, out io.reactivex.ObservableSource<out R>>): unsetSystemUiFlag<R> =
    unsetSystemUiFlag.wrap(flatMap(mapper))

// Operators that the chat feature calls with typed arguments (o.AccessibilityManagerCompat$...,
// o.removeTouchExplorationStateChangeListener): extensions, so that a lambda given to the members of
// the same names still picks the member.

/** onErrorResumeNext */
fun <T> unsetSystemUiFlag<T>.`$values`(
    resume: `AccessibilityManagerCompat$AccessibilityStateChangeListener`<in Throwable, out io.reactivex.ObservableSource<out T>>
): unsetSystemUiFlag<T> = unsetSystemUiFlag.wrap(onErrorResumeNext(resume))

/** doOnSubscribe, handing over the link as o.getMovementGranularity */
fun <T> unsetSystemUiFlag<T>.`$values`(
    onSubscribe: removeTouchExplorationStateChangeListener<in getMovementGranularity>
): unsetSystemUiFlag<T> = unsetSystemUiFlag.wrap(doOnSubscribe { d ->
    onSubscribe.accept(object : getMovementGranularity {
        override fun dispose() = d.dispose()
        override fun isDisposed() = d.isDisposed
    })
})

/** onErrorReturnItem */
fun <T : Any> unsetSystemUiFlag<T>.Instrument(item: T): unsetSystemUiFlag<T> =
    unsetSystemUiFlag.wrap(onErrorReturnItem(item))

/** doOnError */
fun <T> unsetSystemUiFlag<T>.Instrument(onError: removeTouchExplorationStateChangeListener<in Throwable>): unsetSystemUiFlag<T> =
    unsetSystemUiFlag.wrap(doOnError(onError))

/** doFinally */
fun <T> unsetSystemUiFlag<T>.InstrumentAction(onFinally: io.reactivex.functions.Action): unsetSystemUiFlag<T> =
    unsetSystemUiFlag.wrap(doFinally(onFinally))
