/*
 * displayName is fixed per constant, while name() keeps the code identifier.
 */
package com.alralin.commons.paylater

/**
 * The pay-later providers the payments SDK offers, each with the name its screens show.
 */
enum class PayLaterEnum(val displayName: String) {
    LAZY_PAY("LazyPay")
}
