package core

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava's io scheduler under the name the UPI handlers use. */
internal object BackgroundThread {
    fun ioScheduler(): Scheduler = Schedulers.io()
}
