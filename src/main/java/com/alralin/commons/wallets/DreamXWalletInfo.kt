package com.alralin.commons.wallets

import java.io.Serializable

/**
 * What the in-house wallet is created with: the KYC details and, for a wallet created to withdraw
 * winnings at once (JIT), the winnings to move into it.
 */
data class DreamXWalletInfo(
    val kycInfo: KycInfo,
    val withJit: Boolean = false,
    val d11Winnings: Double? = null
) : Serializable
