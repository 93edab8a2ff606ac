/*
 * Three flow states for a wallet: linking an account, charging, or neither.
 */
package com.alralin.wallets.models;

public enum WalletFlow {
    LINK_ACCOUNT,
    CHARGE,
    NONE;
}
