package common

/** A money amount as the app shows it; see o.AmountFormatter.formatAmount. */
fun formatAmount(amount: Double): String = o.AmountFormatter.formatAmount(amount)
