package o

import io.reactivex.schedulers.Schedulers

/** The text as a whole number; the default when it is null or not a number. */
fun String?.parseInt(default: Int): Int = this?.trim()?.toIntOrNull() ?: default

/** The number rounded to the nearest whole number (halves round up). */
fun round(value: Double): Int = Math.round(value).toInt()

/** Runs the block on a background thread and returns at once. */
fun runBlockAsync(block: () -> Unit) {
    Schedulers.io().scheduleDirect { block() }
}
