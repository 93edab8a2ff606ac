package sdk

import com.alralin.commons.AuthModel
import com.alralin.commons.wallets.Wallet
import o.WalletAnalytics
import o.WalletApi
import o.nonNull

/*
 * The Paytm unlink and MobiKwik auto-debit parts' names in this package: their requests
 * (o.WalletApi), disposables and events (WalletAnalytics' wallet events).
 */

typealias WalletUnlinkHandler = internal.UnlinkHandler

typealias AutoDebitHandler = o.Resolver

object WalletRepository {
    fun requestUnlink(base64Request: String, checksum: String, wallet: Wallet) = WalletApi.unlinkWallet(base64Request, checksum, wallet).nonNull()

    fun requestAutoDebit(base64Request: String, checksum: String, wallet: Wallet, offerTags: List<String>?) =
        WalletApi.autoDebit(base64Request, checksum, wallet, offerTags).nonNull()
}

object WalletEventOperations {
    fun pushWalletEvent(authModel: AuthModel, eventName: String, walletName: String, properties: Map<String, Any>? = null) =
        WalletAnalytics.INSTANCE.trackWalletEvent(authModel, eventName, walletName, properties)

    fun pushAutoDebitRequest(authModel: AuthModel, walletName: String, balance: Double?) =
        WalletAnalytics.INSTANCE.trackWalletChargeStart(authModel, walletName, balance)

    fun pushPartialAutoDebitRequest(authModel: AuthModel, walletName: String, remaining: Double) =
        WalletAnalytics.INSTANCE.trackWalletRechargeStart(authModel, walletName, remaining)

    fun trackAutoDebit(authModel: AuthModel, walletName: String, success: Boolean, message: String?) =
        WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, walletName, success, message)

    fun trackAutoDebitFailureWithAmount(authModel: AuthModel, walletName: String, success: Boolean, message: String?, remaining: Double) =
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, walletName, success, message, remaining)
}

/** Opens the wallet's charge page (WalletActivity's charge flow) when an auto-debit needs one. */
typealias ChargeUrlLauncher = app.ChargePageLauncher
