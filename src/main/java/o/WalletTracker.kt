package o

import com.alralin.commons.AuthModel
import com.alralin.graphql.api.WalletOtpValidateMutation

/** The in-house wallet parts' names for WalletAnalytics' wallet events. */
object WalletTracker {
    fun trackEvent(authModel: AuthModel, eventName: String, walletName: String, properties: Map<String, Any>? = null) =
        WalletAnalytics.INSTANCE.trackWalletEvent(authModel, eventName, walletName, properties)

    fun trackStart(authModel: AuthModel, walletName: String, isResend: Boolean) =
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitted(authModel, walletName, isResend)

    fun trackResult(authModel: AuthModel, walletName: String, success: Boolean, status: String?) =
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, walletName, success, status)

    fun trackValidate(authModel: AuthModel, walletName: String, validate: WalletOtpValidateMutation.WalletOtpValidate?) =
        WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, walletName, validate)
}
