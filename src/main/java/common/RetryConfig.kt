/*
 * Plain holders: attempts counts the retries, and RetryBackoff pairs the wait interval with a
 * RetryPolicy. No retrying happens here.
 */
package common

import com.dream.sports.pluggermodule.config.RetryPolicy

/** How often a failed request is retried, and how long between the retries. */
class RetryConfig(val attempts: Int, val backoff: RetryBackoff)

class RetryBackoff(val interval: Long, val retryPolicy: RetryPolicy)
