package o

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The main thread's scheduler. */
object SchedulerProvider {
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
