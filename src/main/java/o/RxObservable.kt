package o

/** RxJava 2's Observable under the name that the chat view models import it by. */
typealias RxObservable<T> = io.reactivex.Observable<T>
