package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import java.util.concurrent.TimeUnit

/**
 * Entry point for reporting statistical data.
 */
object SendbirdStatistics {
    /**
     * Appends a new statistical data to the data bucket.
     *
     * @param type The type of statistical data to be appended.
     * @param data A map containing statistical information in key-value pairs.
     *             Example:
     *             ```
     *             mapOf(
     *                 "sessionTime" to 1200, // seconds
     *                 "userCount" to 10
     *             )
     *             ```
     * @return An [Boolean] indicating the success of data appending.
     */
    @JvmStatic
    fun appendStat(type: String, data: Map<String, Any>): Boolean {
        // Whether the data is accepted is decided entirely by the chat main instance; this object
        // only forwards the call.
        return SendbirdChat.sendbirdChatMain.appendStat(type, data)
    }

    /**
     * Accepts a configuration for the statistical collector; the values are not applied.
     */
    fun setStatCollectorConfiguration(
        maxStatCount: Int = 100,
        intervalMillis: Long = TimeUnit.HOURS.toMillis(3),
        maxStatPckSize: Int = 1000,
        flushCount: Int = 10,
    ) {
    }
}
