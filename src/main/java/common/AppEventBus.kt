package common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** App-wide events (such as UPC actions from React Native) for the native screens to observe. */
class AppEventBus private constructor() {
    private val subject = PublishSubject.create<Any>()

    fun notify(event: Any) = subject.onNext(event)

    fun observe(): Observable<Any> = subject

    companion object {
        private val instance = AppEventBus()

        @JvmStatic
        fun get(): AppEventBus = instance
    }
}
