package common

/**
 * RxJava's Observable under the name the pay-later repository returns.
 */
typealias RxSource<T> = io.reactivex.Observable<T>
