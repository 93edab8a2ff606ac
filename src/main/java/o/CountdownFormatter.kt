/*
 * Fills a countdown template with the time left until `endTime`, which is compared against the
 * current time in whole seconds. `formats` lazily collects the `b_2` constants whose `a` text
 * occurs in `source`. `formatRemainingTime` splits the remaining seconds into days, hours, minutes
 * and seconds, then replaces each collected token in turn. When `source` is null, no formats are
 * found, or some early-exit case is hit, it returns `timer.format()` or a bare "mm:ss" instead of
 * the filled template.
 */
package o

import com.fentavio.storyly.util.formatter.b_2

class CountdownFormatter(
    @JvmField val source: String?,
    @JvmField val endTime: Long
) {

    @JvmField
    val formats: Lazy<Set<b_2>?> = lazy {
        // A null template yields null formats, which makes `formatRemainingTime` fall back to
        // `timer.format()`.
        source ?: return@lazy null
        // `toSet` keeps the order of `values()`, so tokens are replaced in declaration order, and
        // an early return can fire after earlier tokens were already replaced.
        b_2.values().filter { source.contains(it.a) }.toSet()
    }

    fun formatRemainingTime(): String {
        // Milliseconds are divided by 1000 and truncated to match `endTime`'s seconds.
        val currentTime = System.currentTimeMillis().div(1000).toInt()
        // Example: 90061 seconds left splits into 1 day, 1 hour, 1 minute and 1 second (86400 +
        // 3600 + 60 + 1); once `endTime` has passed, the default `RemainingTime()` is used.
        val timer = when {
            currentTime >= endTime -> null
            else -> {
                val remainingTime = endTime - currentTime
                RemainingTime(
                    remainingTime / 86400,
                    remainingTime % 86400 / 3600,
                    remainingTime % 3600 / 60,
                    remainingTime % 60
                )
            }
        } ?: RemainingTime()

        var result = source ?: return timer.format()
        val timeFormats = formats.value ?: return timer.format()
        timeFormats.forEach { format ->
            when (format) {
                b_2.DAY -> {
                    result = when (timer.days) {
                        // With zero days the whole template is dropped, even if it holds other
                        // tokens.
                        0L -> return timer.format()
                        else -> result.replace(format.a, timer.days.toString())
                    }
                }
                b_2.HOUR -> {
                    val totalHours = timer.totalHours(timeFormats)
                    result = when {
                        // With no day token and zero total hours, the template is dropped and only
                        // two-digit minutes and seconds are returned.
                        timeFormats.contains(b_2.DAY).not() && totalHours == 0L -> {
                            return "${timer.minutes.twoDigits()}:${timer.seconds.twoDigits()}"
                        }
                        else -> result.replace(format.a, totalHours.toString())
                    }
                }
                b_2.MINUTE -> {
                    result = result.replace(format.a, timer.totalMinutes(timeFormats).toString())
                }
                b_2.SECOND -> {
                    // Larger units are folded in only down to the first unit that is shown on its own.
                    var totalSeconds = timer.seconds
                    // Example: with only the seconds token and 0 d 1 h 2 min 3 s left, this gives
                    // 3 + 120 + 3600 = 3723.
                    if (!timeFormats.contains(b_2.MINUTE)) {
                        totalSeconds += timer.minutes.times(60)
                        if (!timeFormats.contains(b_2.HOUR)) {
                            totalSeconds += timer.hours.times(60).times(60)
                            if (!timeFormats.contains(b_2.DAY)) {
                                totalSeconds += timer.days.times(24).times(60).times(60)
                            }
                        }
                    }
                    result = result.replace(format.a, totalSeconds.toString())
                }
                b_2.HOUR_MINUTE_SECOND -> {
                    result = result.replace(
                        format.a,
                        "${timer.totalHours(timeFormats).twoDigits()}:" +
                            "${timer.minutes.twoDigits()}:" +
                            timer.seconds.twoDigits()
                    )
                }
                b_2.HOUR_MINUTE -> {
                    result = result.replace(
                        format.a,
                        "${timer.totalHours(timeFormats).twoDigits()}:" +
                            timer.minutes.twoDigits()
                    )
                }
                b_2.MINUTE_SECOND -> {
                    result = result.replace(
                        format.a,
                        "${timer.totalMinutes(timeFormats).twoDigits()}:" +
                            timer.seconds.twoDigits()
                    )
                }
            }
        }
        return result
    }
}
