/*
 * Holds two small top-level helpers: one formats a mute's end time and one runs a block, logging
 * what it throws.
 */
package shared

import common.formatUnixTo12HourTimeWithDate
import o.ErrorLogger

/** When a chat mute ends (ms since the epoch), as the one-to-one window's mute bar shows it. */
fun getChatMuteEndTimeString(endTime: Long): String = formatUnixTo12HourTimeWithDate(endTime)

/** Runs the block; what it throws is logged, not passed on. */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        // Only Exception is caught, so an Error thrown by the block still propagates to the
        // caller.
        ErrorLogger.log(e)
    }
}
