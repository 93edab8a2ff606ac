/*
 * Plain enum; WalletDetails.wallet holds one of these.
 */
package com.alralin.commons.wallets

/**
 * The wallets the payments SDK can link, charge and unlink.
 */
enum class Wallet {
    ALRALIN,
    AMAZONPAY,
    MOBIKWIK,
    PAYTM,
    PHONEPE
}
