/*
 * The producer runs only inside addListener, once per listener, so adding two listeners computes
 * the value twice. map and orElse wrap the producer in a new one and carry the scheduler along.
 * observeOn swaps the scheduler without running anything.
 */
package common

import io.reactivex.Scheduler
import io.reactivex.functions.Function

/**
 * A flow step's answer, worked out when a listener is added: the listener gets it on the
 * scheduler given by observeOn, or on the calling thread. An empty answer is null.
 */
class FlowResult<T>(private val producer: () -> T, private val scheduler: Scheduler? = null) {

    /**
     * Returns a copy; this result keeps its own scheduler.
     */
    fun observeOn(scheduler: Scheduler): FlowResult<T> = FlowResult(producer, scheduler)

    fun addListener(listener: (T) -> Unit) {
        val run = Runnable { listener(producer()) }
        // With no scheduler the listener runs before addListener returns. With one, producer and
        // listener both run on that scheduler, so the producer's work leaves the calling thread
        // too.
        if (scheduler == null) run.run() else scheduler.scheduleDirect(run)
    }

    /** The answer made from this one; an empty one stays empty. */
    @Suppress("UNCHECKED_CAST")
    fun <R> map(transform: Function<in T, out R>): FlowResult<R> =
        FlowResult({ producer()?.let { transform.apply(it) } as R }, scheduler)

    /** This answer, or value when it is empty. */
    fun orElse(value: T): FlowResult<T> = FlowResult({ producer() ?: value }, scheduler)

    companion object {
        @JvmStatic
        fun <T> of(value: T): FlowResult<T> = FlowResult({ value })

        // The unchecked cast lets null stand for any T, and map and orElse treat that null as
        // empty.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> empty(): FlowResult<T> = FlowResult({ null as T })
    }
}
