package common

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Formats times for the chat contest card (ChatContestCardQueryMapper). */
object DateTimeHelper {
    /**
     * The time (epoch milliseconds) in the SimpleDateFormat pattern, in UTC: the card's pattern ends
     * in a literal 'Z', which is true of the text only in UTC.
     */
    @JvmStatic
    fun format(pattern: String, timeMillis: Long): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(timeMillis)
}
