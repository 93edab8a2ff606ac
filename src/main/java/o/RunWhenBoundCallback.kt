/*
 * Runs the success or failure action once the binding answers, then releases the waiting latch.
 */
package o

import java.util.concurrent.CountDownLatch

internal class RunWhenBoundCallback(
    private val processFunction: () -> Unit,
    private val catchFunction: () -> Unit,
    private val latch: CountDownLatch
) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (connected) {
            processFunction()
        } else {
            catchFunction()
        }
        // Counts down after either branch, so the waiter is freed whether the connection succeeded
        // or failed.
        latch.countDown()
    }

}
