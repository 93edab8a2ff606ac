/*
 * Declares the interfaces that a wallet's handler is assembled from. Each optional part is
 * returned as a nullable handler, and the link launcher, details callback and auto-order handler
 * default to null, so an implementation overrides only what its wallet supports. Sub-handlers have
 * their own dispose or release, while WalletHandler.release covers the whole handler. Every
 * operation returns nothing; results always arrive through a ResponseListener.
 */
package internal

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import o.PaymentLauncher
import o.WalletDetailsCallback

/**
 * One wallet's handler, as WalletCommandHandler and the wallet screen (WalletActivity) ask it for
 * each operation: the charge and link flows that need a screen, auto-debit, unlink, the linking
 * OTP, the in-house wallet's OTP with KYC and its orders; null where the wallet has none. Each
 * wallet's handler holds its parts and releases them together.
 */
interface WalletHandler {
    fun getChargeHandler(): PaymentLauncher?

    fun getLinkHandler(): LinkLauncher? = null

    fun autoDebitHandler(): AutoDebitHandler?

    fun unlinkHandler(): UnlinkHandler?

    fun otpHandler(): OtpHandler?

    fun walletDetailsCallback(): WalletDetailsCallback? = null

    fun autoOrderHandler(): AutoOrderHandler? = null

    fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<@JvmSuppressWildcards WalletDetails>)

    fun release()
}

/** Pays from the linked wallet without a screen. */
interface AutoDebitHandler {
    fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>)

    fun dispose()
}

/** Unlinks the wallet (the listener gets the backend's message). */
interface UnlinkHandler {
    fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>)

    fun dispose()

    /**
     * A default that forwards to unlinkWallet, so implementations write only unlinkWallet and
     * callers may use either name.
     */
    fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) = unlinkWallet(unlinkWalletListener)
}

/** Sends the OTP that links the wallet to a mobile number, and verifies it. */
interface OtpHandler {
    fun sendOtp(mobileNumber: String, isResendOtp: Boolean, sendOtpListener: ResponseListener<SendOtpResult>)

    fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>)

    fun dispose()
}

/** Places an order of a type on the wallet (a credit order creates the in-house wallet). */
interface AutoOrderHandler {
    fun autoOrder(orderType: WalletOrderType, listener: ResponseListener<PaymentResult>)

    fun release()
}

/** A flow that links the wallet on a screen of its own, answering with the wallet's details. */
interface LinkLauncher : o.WalletHandler {
    fun start(activity: android.app.Activity, responseListener: ResponseListener<WalletDetails>)
}
