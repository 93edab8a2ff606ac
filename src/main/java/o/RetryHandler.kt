/*
 * Each call counts an attempt and, below maxAttempts, waits a RetryDelays delay, then runs the
 * retry block.
 */
package o

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import kotlinx.coroutines.delay

/**
 * Handles retry counts.
 */
class RetryHandler(
    private val maxAttempts: Int,
    private val initialDelay: Long,
    private val retryStrategy: NetworkRetrialPolicy,
    private val retry: suspend RetryHandler.() -> Unit
) {

    var attempts = 0

    suspend operator fun invoke(): Boolean {
        attempts++

        if (attempts >= maxAttempts) {
            // With maxAttempts 3, the third call returns false, allowing two retries.
            return false
        }

        val delayInMilli =
            RetryDelays.calculateDelay(
                attempts, initialDelay,
                retryStrategy
            )
        delay(delayInMilli)

        // The receiver is this handler, so the block can call it again.
        this.retry()
        return true
    }
}
