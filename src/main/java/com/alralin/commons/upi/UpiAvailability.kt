package com.alralin.commons.upi

import com.alralin.commons.AvailabilityCode

/**
 * Whether a UPI flow can be offered on this device, and why.
 */
data class UpiAvailability(val upi: UPI, val isAvailable: Boolean, val message: AvailabilityCode) {

    /**
     * The flow is shown exactly when it is available.
     */
    val shouldShow: Boolean
        get() = isAvailable
}
