package com.alralin.commons.paylater

/**
 * A started pay-later payment: when it falls due, and the transaction reference its OTP is
 * verified against.
 */
data class PayLaterInitiatePaymentResult(
    val dueDate: String,
    val transactionRefNo: String
)
