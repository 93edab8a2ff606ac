/*
 * Suspending helpers that collect a DataFlow and return how many items it emitted: either every
 * item, or only those the suspending predicate accepts.
 */
package common

import kotlin.jvm.internal.Ref

object FlowCount {
    @JvmStatic
    suspend fun <T> count(
        flow: DataFlow<out T>
    ): Int {
        var count = 0
        flow.collect { count++ }
        return count
    }

    @JvmStatic
    suspend fun <T> countMatching(
        flow: DataFlow<out T>,
        predicate: suspend (T) -> Boolean
    ): Int {
        val ref = Ref.IntRef()
        flow.collect {
            if (predicate(it)) {
                ref.element++
            }
        }
        return ref.element
    }
}
