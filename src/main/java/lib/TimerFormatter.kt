/*
 * format takes one difference and splits it into days, hours, minutes and seconds, each reduced
 * modulo its next larger unit; the flags then pick the layout.
 */
package lib

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Turns the time left until an end time into the countdown text: days and hours ("2d 5h"), hours
 * and minutes ("1h 5m"), or minutes, with seconds when asked ("12m 5s", or "12m 05s" with two-digit
 * seconds); with colons, hours, minutes and seconds as "01:05:30". Null once the end time is reached.
 */
class TimerFormatter {
    fun format(
        endTimeEpoch: Long,
        showSeconds: Boolean,
        now: Long,
        showSecondsWithFormat: Boolean,
        showColon: Boolean,
    ): String? {
        val left = endTimeEpoch - now
        // Zero or negative time left gives null, so an end time equal to now shows no text.
        if (left <= 0) return null
        val days = TimeUnit.MILLISECONDS.toDays(left)
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60
        if (showColon) {
            // Days fold back into hours here, so 1 day 2 h 5 m left prints "26:05"; above 99 hours
            // the field grows wider than two digits.
            val clock = String.format(Locale.US, "%02d:%02d", days * 24 + hours, minutes)
            return if (showSeconds) clock + String.format(Locale.US, ":%02d", seconds) else clock
        }
        val secondsText = if (showSecondsWithFormat) String.format(Locale.US, "%02ds", seconds) else "${seconds}s"
        return when {
            // With any day left, minutes and seconds are dropped even when showSeconds is set:
            // 90,061,000 ms left gives "1d 1h".
            days > 0 -> "${days}d ${hours}h"
            hours > 0 -> if (showSeconds) "${hours}h ${minutes}m $secondsText" else "${hours}h ${minutes}m"
            else -> if (showSeconds) "${minutes}m $secondsText" else "${minutes}m"
        }
    }
}
