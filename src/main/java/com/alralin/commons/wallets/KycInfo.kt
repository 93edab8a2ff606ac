package com.alralin.commons.wallets

import java.io.Serializable

/**
 * The KYC details sent when an in-house wallet is created.
 */
data class KycInfo(
    val firstName: String = "",
    val lastName: String = "",
    val pan: String = "",
    val dateOfBirth: String = ""
) : Serializable
