/*
 * Suspending helpers that wait on a group of coroutines, either collecting every deferred result
 * in order or joining jobs one at a time.
 */
@file:JvmName("AwaitHelpers")

package common

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll

suspend fun <T> Array<out Deferred<T>>.awaitAllDeferred(): List<T> =
    if (isEmpty()) {
        emptyList()
    } else {
        awaitAll(*this)
    }

suspend fun Array<out Job>.joinAllJobs() {
    forEach { it.join() }
}

suspend fun Collection<Job>.joinEach() {
    forEach { it.join() }
}
