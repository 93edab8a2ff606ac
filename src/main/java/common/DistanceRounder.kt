/*
 * Ties round upward, so 2.5f gives 3 and -2.5f gives -2; NaN throws.
 */
package common

import kotlin.math.roundToLong

/** Rounds a length of time in milliseconds to the nearest whole millisecond. */
object DistanceRounder {
    @JvmStatic
    fun round(value: Float): Long = value.roundToLong()
}
