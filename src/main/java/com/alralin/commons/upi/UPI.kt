/*
 * Plain enum; UpiAvailability pairs one of these with whether it can be offered.
 */
package com.alralin.commons.upi

/**
 * The UPI payment flows: Google Pay and PhonePe through their SDKs, any UPI app by intent, a
 * collect request to a VPA, and an error to report.
 */
enum class UPI {
    GPAY,
    PHONEPE,
    UPI_INTENT,
    UPI_COLLECT,
    UPI_ERROR
}
