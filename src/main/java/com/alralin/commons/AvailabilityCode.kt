/*
 * Plain enum with no data; UpiAvailability holds one as its message field.
 */
package com.alralin.commons

/**
 * Why a payment method is, or is not, offered.
 */
enum class AvailabilityCode {
    SUCCESS,
    APP_NOT_INSTALLED,
    UPI_NOT_REGISTERED,
    HEALTH_DOWN,
    REQUEST_FAILED
}
