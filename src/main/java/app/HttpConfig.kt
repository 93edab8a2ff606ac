package app

import common.RetryConfig

/** A plugin's network settings: the server, logging, the cache duration, time-outs and retries. */
class HttpConfig(
    val baseUrl: String,
    val enableLogging: Boolean,
    val duration: Long,
    val timeoutConfig: TimeoutConfig,
    val retryConfig: RetryConfig
)
