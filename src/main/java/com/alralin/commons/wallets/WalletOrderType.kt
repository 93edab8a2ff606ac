/*
 * Plain enum with two constants and no data.
 */
package com.alralin.commons.wallets

/**
 * Whether a wallet order adds money to the wallet or takes money from it.
 */
enum class WalletOrderType {
    CREDIT,
    DEBIT
}
