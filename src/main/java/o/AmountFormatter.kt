/*
 * Formats numbers for display with DecimalFormat. Grouping and decimal marks come from the default
 * locale's symbols.
 */
package o

import java.text.DecimalFormat

/**
 * Money amounts as the app shows them: grouped in thousands, with up to two decimals and none for a
 * whole amount, for example 1,500 and 49.5.
 */
object AmountFormatter {
    /**
     * A new DecimalFormat is made on every call because DecimalFormat instances are not safe to
     * share across threads.
     */
    @JvmStatic
    fun formatAmount(amount: Double): String = DecimalFormat("#,##0.##").format(amount)

    /** A number given as text (a fee, a contest size) formatted as [formatAmount]; other text as it is, null as empty. */
    @JvmStatic
    fun formatText(text: String?): String = text?.toDoubleOrNull()?.let { formatAmount(it) } ?: text.orEmpty()
}
