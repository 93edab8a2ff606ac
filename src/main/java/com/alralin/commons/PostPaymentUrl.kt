package com.alralin.commons

/**
 * The pages the payment gateway returns to after a payment succeeds or fails.
 */
data class PostPaymentUrl(val success: String?, val failure: String?)
