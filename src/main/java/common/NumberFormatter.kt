/*
 * Always English grouping, whatever the device locale, so separators are commas.
 */
package common

import java.text.NumberFormat
import java.util.Locale

/** Formats counts and ranks for display, with grouping separators (12345 as "12,345"). */
object NumberFormatter {
    @JvmStatic
    fun format(value: Int): String = NumberFormat.getIntegerInstance(Locale.ENGLISH).format(value)
}
