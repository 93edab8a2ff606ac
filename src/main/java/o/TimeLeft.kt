/*
 * Computes the text from the wall clock on every call and stores nothing but the end time, so
 * repeated calls count down and then return null.
 */
package o

import java.util.concurrent.TimeUnit

/**
 * Time left until an end time (epoch milliseconds) as the countdown text view shows it: whole days
 * as "N days" from one day up, else hours, minutes and seconds ("2h 5m 9s", "5m 9s", "9s"); null once
 * the end time has passed.
 */
class TimeLeft(private val endTimeEpoch: Long) {

  fun remainingText(): String? {
    val left = endTimeEpoch - System.currentTimeMillis()
    if (left <= 0) {
      return null
    }
    val days = TimeUnit.MILLISECONDS.toDays(left)
    if (days > 0) {
      return "$days days"
    }
    // days is 0 here, so hours needs no % 24. For example, 7 509 000 ms left gives 2 h, 125 % 60 =
    // 5 m and 7509 % 60 = 9 s, hence "2h 5m 9s".
    val hours = TimeUnit.MILLISECONDS.toHours(left)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60
    return when {
      hours > 0 -> "${hours}h ${minutes}m ${seconds}s"
      minutes > 0 -> "${minutes}m ${seconds}s"
      else -> "${seconds}s"
    }
  }
}
