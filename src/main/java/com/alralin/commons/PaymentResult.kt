package com.alralin.commons

/**
 * A finished payment as the backend reports it.
 */
data class PaymentResult(
    val status: Int?,
    val statusMessage: String?,
    val orderId: String?,
    val amount: Double?,
    val transactionId: String?,
    val subStatusName: String?,
    val subStatus: Int?,
    val paymentMode: String?,
    val currency: String?
) : java.io.Serializable
