/*
 * Declares type aliases only: each gives a wallet-screen name to a type declared elsewhere and
 * adds no behaviour, so both names denote the same type.
 */
package core

/** The wallet screen's (WalletActivity's) names for the wallets' handlers and their parts. */
typealias WalletHandler = internal.WalletHandler

typealias ActivityResultHandler = o.ActivityResultHandler

typealias ActivityWalletBinding = o.ActivityWalletBinding

typealias InHouseWallet = o.DefaultWalletFlow

typealias MobikwikWallet = o.MobikwikWalletManager

typealias PaytmWallet = internal.PaytmHandler

typealias AmazonPayWallet = internal.AmazonPayHandler

typealias PhonePeWallet = app.PhonePeWallet.PhonePeWalletClient
