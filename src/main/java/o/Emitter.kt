package o

/**
 * RxJava's emitter (onNext, onError, onComplete) under the name the UPI app checks use.
 */
typealias Emitter<T> = io.reactivex.Emitter<T>
