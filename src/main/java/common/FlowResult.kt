package common

import io.reactivex.Scheduler

/**
 * A flow step's answer, worked out when a listener is added: the listener gets it on the
 * scheduler given by observeOn, or on the calling thread.
 */
class FlowResult<T>(private val producer: () -> T, private val scheduler: Scheduler? = null) {

    fun observeOn(scheduler: Scheduler): FlowResult<T> = FlowResult(producer, scheduler)

    fun addListener(listener: (T) -> Unit) {
        val run = Runnable { listener(producer()) }
        if (scheduler == null) run.run() else scheduler.scheduleDirect(run)
    }
}
