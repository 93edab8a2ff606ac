/*
 * Runs a block while registered with the event loop of the given context. An interruption is
 * raised as a cancellation that keeps the interruption as its cause.
 */
@file:JvmName("InterruptibleCalls")

package o

import java.util.concurrent.CancellationException

// Runs the block; an InterruptedException is turned into a CancellationException.
private fun <T> blockingCall(context: CoroutineContextRef, block: NoArgFunction<out T>): T {
    try {
        val loopHandle = EventLoopHandle(EventLoops.current(context))
        loopHandle.register()
        try {
            return block.invoke()
        } finally {
            loopHandle.unregister()
        }
    } catch (e: InterruptedException) {
        val cancellation = CancellationException("Blocking call was interrupted due to parent cancellation")
        throw cancellation.initCause(e) as Throwable
    }
}

fun runBlocking(context: CoroutineContextRef, block: NoArgFunction<*>): Any? {
    return blockingCall(context, block)
}
