/*
 * Builds the fragments of the pay-later steps (credential input, then OTP verify) and of the
 * wallet onboarding steps. Each call returns a fresh instance with its argument holder attached
 * through bindArguments or applyArguments. The onboarding fragment is the exception: its own
 * newInstance builds it.
 */
package core

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import com.alralin.ui.onboarding.CreateWalletSuccessFragment
import com.alralin.ui.onboarding.CreatingWalletFragment
import com.alralin.ui.onboarding.WalletOnboardingFragment
import com.alralin.ui.paylater.PayLaterCredentialInputFragment
import com.alralin.ui.paylater.PayLaterVerifyInputFragment
import o.FragmentArgs
import shared.PayLaterArguments

/** The fragments of the pay-later and wallet onboarding screens' steps, with their arguments. */
internal object FlowFragments {
    fun newSelection(base64Request: String, checksum: String, payLaterName: String, offerTags: ArrayList<String>?) =
        PayLaterCredentialInputFragment().apply {
            // A null offerTags becomes an empty list, so the fragment always receives a list.
            bindArguments(FragmentArgs.PayLaterCredentialInputFragmentArgs(base64Request, checksum, payLaterName, offerTags ?: arrayListOf()))
        }

    fun newOtpFragment(
        base64Request: String,
        checksum: String,
        payLaterName: String,
        mobileNumber: String,
        transactionRefNo: String,
        dueDate: String,
    ) = PayLaterVerifyInputFragment().apply {
        // FragmentArgs takes transactionRefNo before mobileNumber, the reverse of this method's
        // parameters; keep that order when editing.
        applyArguments(PayLaterArguments.FragmentArgs(base64Request, checksum, payLaterName, transactionRefNo, mobileNumber, dueDate))
    }

    fun newOnboarding(base64Request: String, checksum: String, walletInfo: DreamXWalletInfo) =
        WalletOnboardingFragment.newInstance(base64Request, checksum, walletInfo)

    fun newDetailsFragment(base64Request: String, checksum: String, walletDetails: WalletDetails, withJit: Boolean) =
        CreatingWalletFragment().apply { applyArguments(FragmentArgs.CreatingWallet(base64Request, checksum, walletDetails, withJit)) }

    /**
     * paymentResult may be null and is passed on as it is.
     */
    fun newResultFragment(base64Request: String, paymentResult: PaymentResult?, walletDetails: WalletDetails, walletInfo: DreamXWalletInfo) =
        CreateWalletSuccessFragment().apply {
            bindArguments(FragmentArgs.CreateWalletSuccess(base64Request, paymentResult, walletDetails, walletInfo))
        }

    /**
     * Title and message may both be null and are passed on as they are.
     */
    fun newLoadingSheet(title: String?, message: String?) =
        LoadingBottomSheet().apply { applyArguments(FragmentArgs.LoadingBottomSheetArgs(title, message)) }
}
