package com.alralin.commons.paylater

/**
 * The answer to a pay-later OTP resend: whether it was sent and how many resends are left.
 */
data class PayLaterInitiatePaymentResendResult(
    val status: Boolean,
    val attemptsRemaining: Int
)
