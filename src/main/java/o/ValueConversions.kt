package o

/** The text as a whole number; the default when it is null or not a number. */
fun String?.parseInt(default: Int): Int = this?.trim()?.toIntOrNull() ?: default

/** The number rounded to the nearest whole number (halves round up). */
fun round(value: Double): Int = Math.round(value).toInt()
