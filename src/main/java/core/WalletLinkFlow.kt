/*
 * Describes the two-step wallet link as data. A CredentialInput step carries the request, the
 * checksum and whether the credential may be edited. An OtpVerification step adds the mobile
 * number and validate token that onOtpSent reports. ScreenFactory builds each step's fragment: the
 * credential fragment gets its arguments through WalletScreenArgs, the OTP fragment through
 * newInstance. The trailing aliases give the screen's names to binding and analytics types.
 */
package core

import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.wallets.WalletCredentialInputFragment
import com.alralin.ui.wallets.WalletVerifyInputFragment

/** The wallet-link screen (WalletLinkActivity) as its steps see it. */
interface WalletLinkFlow {
    interface Listener {
        fun onOtpSent(mobileNumber: String, validateToken: String)

        fun onOtpFailed()

        fun onWalletLinked(walletDetails: WalletDetails)
    }
}

/** The steps of the wallet-link screen: the phone number, then the OTP sent to it. */
sealed class WalletLinkStep {
    /**
     * Because the class is sealed, a when over a WalletLinkStep can cover both subclasses without
     * an else branch.
     */
    class CredentialInput(private val base64Request: String, private val checksum: String, private val credentialEditable: Boolean) :
        WalletLinkStep() {
        fun base64Request() = base64Request

        fun checksum() = checksum

        fun isCredentialEditable() = credentialEditable
    }

    class OtpVerification(
        private val base64Request: String,
        private val checksum: String,
        private val mobileNumber: String,
        private val validateToken: String,
    ) : WalletLinkStep() {
        fun base64Request() = base64Request

        fun checksum() = checksum

        fun mobileNumber() = mobileNumber

        fun validateToken() = validateToken
    }
}

/** What the wallet-link steps are shown with. */
object WalletScreenArgs {
    class CredentialInput(
        private val wallet: Wallet,
        private val base64Request: String,
        private val checksum: String,
        private val credentialEditable: Boolean,
    ) {
        fun wallet() = wallet

        fun base64Request() = base64Request

        fun checksum() = checksum

        fun isCredentialEditable() = credentialEditable
    }
}

/** The fragments of the wallet-link screen's steps, with their arguments. */
internal object ScreenFactory {
    fun createCredentialInputScreen(wallet: Wallet, base64Request: String, checksum: String, credentialEditable: Boolean) =
        WalletCredentialInputFragment().apply {
            // applyArguments is called inside apply on the new fragment, so the returned fragment
            // is the one it was applied to.
            applyArguments(WalletScreenArgs.CredentialInput(wallet, base64Request, checksum, credentialEditable))
        }

    fun createOtpScreen(wallet: Wallet, base64Request: String, checksum: String, mobileNumber: String, validateToken: String) =
        WalletVerifyInputFragment.newInstance(wallet, base64Request, checksum, mobileNumber, validateToken)
}

typealias ActivityPaytmLinkFlowBinding = com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding

typealias ToolbarLayoutBinding = support.ToolbarLayoutBinding

typealias FragmentWalletCredentialInputBinding = o.FragmentWalletCredentialInputBinding

typealias WalletAnalytics = o.WalletAnalytics
