@file:JvmName("DateFormatting")
package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date in the given SimpleDateFormat pattern, in the device's locale and time zone. */
fun formatDate(date: Date, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/** A time (ms since the epoch) as the chat shows an end time: 12-hour time, then the date (pattern chosen). */
fun formatUnixTo12HourTimeWithDate(time: Long): String = formatDate(Date(time), "hh:mm aaa, dd MMM yyyy")
