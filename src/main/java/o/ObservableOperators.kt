package o

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

// RxJava 2's Observable and Single operators under the names that the Kotlin callers use on a
// plain Observable or Single (o.unsetSystemUiFlag has them as members); each does what its RxJava
// twin does.

/** subscribeOn */
fun <T> Observable<T>.valueOf(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

/** observeOn */
fun <T> Observable<T>.values(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

/** doOnNext */
fun <T> Observable<T>.valueOf(onNext: Consumer<in T>): Observable<T> = doOnNext(onNext)

/** doOnSubscribe */
fun <T> Observable<T>.`$values`(onSubscribe: Consumer<in Disposable>): Observable<T> = doOnSubscribe(onSubscribe)

/** take */
fun <T> Observable<T>.Instrument(count: Long): Observable<T> = take(count)

/** timeout */
fun <T> Observable<T>.values(timeout: Long, unit: TimeUnit): Observable<T> = timeout(timeout, unit)

/** map */
fun <T, R> Observable<T>.Instrument(mapper: Function<in T, out R>): Observable<R> = map(mapper)

/** subscribe */
fun <T> Observable<T>.`$values`(): Disposable = subscribe()

fun <T> Observable<T>.values(onNext: Consumer<in T>): Disposable = subscribe(onNext)

fun <T> Observable<T>.values(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
    subscribe(onNext, onError)

/** Single.subscribeOn */
fun <T> Single<T>.valueOf(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)

/** Single.observeOn */
fun <T> Single<T>.values(scheduler: Scheduler): Single<T> = observeOn(scheduler)

/** Single.doOnSuccess */
fun <T> Single<T>.valueOf(onSuccess: Consumer<in T>): Single<T> = doOnSuccess(onSuccess)

/** Single.doOnSubscribe */
fun <T> Single<T>.`$values`(onSubscribe: Consumer<in Disposable>): Single<T> = doOnSubscribe(onSubscribe)

/** Single.map */
fun <T, R> Single<T>.Instrument(mapper: Function<in T, out R>): Single<R> = map(mapper)

/** Single.subscribe */
fun <T> Single<T>.`$values`(): Disposable = subscribe()

fun <T> Single<T>.values(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
    subscribe(onSuccess, onError)

/** CompositeDisposable.add */
fun CompositeDisposable.InstrumentAction(disposable: Disposable): Boolean = add(disposable)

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
