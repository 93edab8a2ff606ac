package com.alralin.commons.wallets

import java.io.Serializable

/**
 * A wallet's state as the backend reports it: linked or not, its balance and limits, and the
 * in-house wallet's meta details.
 */
data class WalletDetails(
    val wallet: Wallet,
    val isLinked: Boolean,
    val balance: Double?,
    val displayMessage: String? = null,
    val transactionPossible: Boolean? = null,
    val accountExists: Boolean? = null,
    val creditLimit: Double? = null,
    val debitLimit: Double? = null,
    val isOtpVerified: Boolean = false,
    val isExistingUser: Boolean = false,
    val statusSuccess: Boolean = false,
    var walletMetaMapDetails: WalletMetaMapDetails? = null
) : Serializable {

    /**
     * For callers that name the message, the limits and the meta details as the OTP-with-KYC
     * answer does.
     */
    constructor(
        wallet: Wallet,
        isLinked: Boolean,
        balance: Double?,
        statusMessage: String?,
        statusSuccess: Boolean,
        creditLimitAvailable: Double?,
        debitLimitAvailable: Double?,
        metaInfo: WalletMetaMapDetails?
    ) : this(
        wallet = wallet,
        isLinked = isLinked,
        balance = balance,
        displayMessage = statusMessage,
        creditLimit = creditLimitAvailable,
        debitLimit = debitLimitAvailable,
        statusSuccess = statusSuccess,
        walletMetaMapDetails = metaInfo
    )
}
