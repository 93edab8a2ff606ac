/*
 * Truncates a millisecond timestamp to local midnight and returns that instant in seconds.
 */
package o

import java.util.Calendar

/**
 * The day of a timestamp in milliseconds: the start of its local calendar day, in seconds (the
 * chat's section key; every timestamp of one day gives the same value).
 */
fun Long.dayOf(): Long {
    // Calendar.getInstance uses the device's default zone, so the key depends on the zone. In UTC,
    // 90000000 ms (1 day and 1 h) gives 86400.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis / 1000
}
