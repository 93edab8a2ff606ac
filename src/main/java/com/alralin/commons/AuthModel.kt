/*
 * Holds the payment request that asAuthModel decodes from URL-safe Base64 JSON with Gson.
 */
package com.alralin.commons

import com.alralin.commons.wallets.KycInfo
import o.of

/**
 * Only merchantKey, accountKey and customer have no defaults. Each field's `of` key matches its
 * property name, except kycInfo, whose key is "KYCInfo".
 */
data class AuthModel (
    @of(`$values` = "merchantKey")
    val merchantKey: String,
    @of(`$values` = "accountKey")
    val accountKey: String,
    @of(`$values` = "orderNumber")
    val orderNumber: String? = null,
    @of(`$values` = "amount")
    val amount: Double = 0.0,
    @of(`$values` = "customer")
    val customer: Customer,
    @of(`$values` = "currency")
    val currency: String? = null,
    @of(`$values` = "postPaymentUrl")
    val postPaymentUrl: PostPaymentUrl? = null,
    @of(`$values` = "KYCInfo")
    val kycInfo: KycInfo? = null,
    @of(`$values` = "orderType")
    val orderType: String? = null,
    @of(`$values` = "meta")
    val meta: HashMap<String, Any>? = null
)
