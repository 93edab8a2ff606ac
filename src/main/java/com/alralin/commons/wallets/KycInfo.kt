package com.alralin.commons.wallets

/**
 * The KYC details sent when an in-house wallet is created.
 */
data class KycInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val pan: String? = null,
    val dateOfBirth: String? = null
)
