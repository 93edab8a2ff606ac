package com.alralin.commons.paylater

/**
 * The pay-later providers the payments SDK offers.
 */
enum class PayLaterEnum {
    LAZY_PAY
}
