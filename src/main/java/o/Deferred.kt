/*
 * Holds a request's options and fetch policy together with the function that sends them, so
 * callers can adjust either before anything goes out. send is invoked again by every subscribe, so
 * subscribing twice sends the request twice.
 */
package o

import common.FetchPolicy
import common.QueryOptions
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * A request that is described now and sent only when subscribed to. The options and the fetch
 * policy chosen before subscribing are handed to the sender.
 */
class Deferred<T>(
    private val options: QueryOptions,
    private val fetchPolicy: FetchPolicy,
    private val send: (QueryOptions, FetchPolicy) -> Single<T>
) {
    /**
     * Returns a copy and leaves this instance unchanged, so one base request can branch into
     * several variants; withFetchPolicy works the same way.
     */
    fun withOptions(options: QueryOptions): Deferred<T> = Deferred(options, fetchPolicy, send)

    fun withFetchPolicy(fetchPolicy: FetchPolicy): Deferred<T> = Deferred(options, fetchPolicy, send)

    /** Sends the request; exactly one of the two callbacks is called with its outcome. */
    fun subscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        send(options, fetchPolicy).subscribe({ onSuccess(it) }, { onError(it) })
}
