package core

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** RxAndroid's main-thread scheduler under the name the UPI handlers use. */
internal object MainThread {
    fun uiScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
