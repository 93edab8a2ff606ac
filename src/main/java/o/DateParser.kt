/*
 * Turns a server time string into epoch milliseconds, giving 0 for null, empty or unreadable text;
 * parse is the same call under a second name.
 */
package o

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Reads a server time in the given SimpleDateFormat pattern as ms since the epoch. The server's
 * times end in a literal 'Z', so they are read as UTC. Text that does not match reads as 0.
 */
object DateParser {
    @JvmStatic
    fun parseToMillis(pattern: String, text: String?): Long {
        if (text.isNullOrEmpty()) return 0L
        // A fresh format is built on each call because SimpleDateFormat keeps parse state and is
        // not thread-safe. Example: with pattern yyyy-MM-dd'T'HH:mm:ss'Z', "1970-01-01T00:00:01Z"
        // gives 1000.
        val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return try {
            // Only the start of the text has to match the pattern; any text after the matched part
            // is ignored.
            format.parse(text)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    @JvmStatic
    fun parse(pattern: String, text: String?): Long = parseToMillis(pattern, text)
}
