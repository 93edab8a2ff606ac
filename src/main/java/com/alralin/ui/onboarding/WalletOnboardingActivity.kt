/*
 * Hosts a wallet onboarding flow in one fragment container, and the hosted fragments drive it by
 * reporting steps through handleStep. The request string, checksum and wallet info come in as
 * intent extras written by newIntent and are read lazily under the same keys. Each screen change
 * replaces the fragment in the container. The Done, Finished, Unknown and Start steps end the
 * activity with a complete or error result, and so does a back press outside the success screen.
 * When the wallet info is missing, the onboarding and result screens are never committed.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingActivity
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityWalletOnboardingBinding
import core.FlowFragments
import core.OnboardingStep
import core.OnboardingView

class WalletOnboardingActivity : ViewBindingActivity<ActivityWalletOnboardingBinding>(), OnboardingView {

    /**
     * A missing extra becomes an empty string rather than null, so the fragments always get a
     * non-null request value.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString(KEY_BASE64_REQUEST, null).orEmpty()
    }

    private val checksum: String by lazy {
        intent.extras?.getString(KEY_CHECKSUM, null).orEmpty()
    }

    /**
     * The safe cast gives null when the extra is absent or of another type, and the screens that
     * need it are then skipped.
     */
    private val dreamXWalletInfo: DreamXWalletInfo? by lazy {
        intent.extras?.getSerializable(KEY_DREAMX_WALLET_INFO) as? DreamXWalletInfo
    }

    override val bindingInflater: (LayoutInflater) -> ActivityWalletOnboardingBinding =
        ActivityWalletOnboardingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; on recreation the fragment manager restores the current step.
        if (savedInstanceState == null) {
            showWalletFragment()
        }
    }

    private fun showWalletFragment() {
        // With null wallet info nothing is committed, and the container keeps whatever it held
        // before.
        dreamXWalletInfo?.let { dreamXWalletInfo ->
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                FlowFragments.newOnboarding(base64Request, checksum, dreamXWalletInfo)
            ).commit()
        }
    }

    override fun handleStep(onboardingStep: OnboardingStep) {
        when (onboardingStep) {
            is OnboardingStep.DetailsReady -> {
                // When withJit is true, the details step goes straight to the result screen and
                // skips the details fragment. Null wallet info counts as false.
                if ((dreamXWalletInfo?.withJit) == true) {
                    showDetails(onboardingStep.walletDetails)
                } else {
                    // This branch runs only when withJit is not true, so the flag passed below is
                    // always false here.
                    supportFragmentManager.beginTransaction().replace(
                        R.id.fragment_container,
                        FlowFragments.newDetailsFragment(
                            base64Request,
                            checksum,
                            onboardingStep.walletDetails,
                            (dreamXWalletInfo?.withJit) == true
                        )
                    ).commit()
                }
            }

            is OnboardingStep.WalletCreated -> {
                showDetails(onboardingStep.walletDetails, onboardingStep.paymentResult)
            }

            is OnboardingStep.Done -> {
                finishWithCompleteResult(this, onboardingStep.result)
            }

            is OnboardingStep.Finished -> {
                finishWithCompleteResult(this, onboardingStep.result)
            }

            is OnboardingStep.Loading -> {
                val loadingSheet = FlowFragments.newLoadingSheet(onboardingStep.title, onboardingStep.message)

                if (onboardingStep.isShowing) {
                    // Show and dismiss use the same class-name tag, so the hide branch finds this
                    // sheet. If no sheet exists, the safe cast turns the dismiss into a no-op.
                    loadingSheet.show(supportFragmentManager, LoadingBottomSheet::class.java.name)
                } else {
                    (supportFragmentManager.findFragmentByTag(LoadingBottomSheet::class.java.name) as? LoadingBottomSheet)
                        ?.dismiss()
                }
            }

            OnboardingStep.Unknown -> {
                finishWithErrorResult(this, ErrorResult.unknown())
            }

            OnboardingStep.Start -> {
                // The Start step is treated as a user cancellation and ends the flow.
                finishWithErrorResult(this, ErrorResult.userCancelled())
            }

            OnboardingStep.Reload -> {
                // Reload rebuilds the onboarding screen from the same extras.
                showWalletFragment()
            }
        }
    }

    /**
     * paymentResult stays null on the JIT details path. The wallet-created step passes its own
     * result through.
     */
    private fun showDetails(walletDetails: WalletDetails, paymentResult: PaymentResult? = null) {
        dreamXWalletInfo?.let { dreamXWalletInfo ->
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                FlowFragments.newResultFragment(base64Request, paymentResult, walletDetails, dreamXWalletInfo)
            ).commit()
        }
    }

    // Back is ignored once the wallet-created screen is shown
    override fun onBackPressed() {
        // Any other fragment, or an empty container, cancels with a user-cancelled result. super
        // is never called, so the default back handling does not run.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) !is CreateWalletSuccessFragment) {
            finishWithErrorResult(this, ErrorResult.userCancelled())
        }
    }

    companion object {
        private const val KEY_BASE64_REQUEST = "base64_request"
        private const val KEY_CHECKSUM = "checksum"
        private const val KEY_DREAMX_WALLET_INFO = "dreamx_wallet_info"

        /**
         * The keys here must match the ones the lazy properties read. The wallet info is read back
         * with getSerializable.
         */
        fun newIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            dreamXWalletInfo: DreamXWalletInfo
        ): Intent {
            return Intent(context, WalletOnboardingActivity::class.java).apply {
                putExtra(KEY_BASE64_REQUEST, base64Request)
                putExtra(KEY_CHECKSUM, checksum)
                putExtra(KEY_DREAMX_WALLET_INFO, dreamXWalletInfo)
            }
        }
    }
}
