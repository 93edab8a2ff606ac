/*
 * An immutable pair whose getters return exactly the flag and the code passed to the constructor.
 */
package o

import com.alralin.commons.AvailabilityCode

/** Whether PhonePe can take the payment, and why (PhonePePaymentHandler's availability checks). */
class AvailabilityData(private val available: Boolean, private val code: AvailabilityCode) {
    fun isAvailable(): Boolean = available

    fun code(): AvailabilityCode = code
}
