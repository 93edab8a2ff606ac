/*
 * Every event from the creating and success steps becomes one OnboardingStep, passed to
 * handleStep, the screen's single entry point. Both mappings are when expressions with no else
 * branch. A new WalletEvent or WalletSuccessResult subtype therefore needs a branch here before
 * the code compiles.
 */
package core

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails
import common.WalletSuccessListener
import common.WalletSuccessResult
import o.WalletEvent
import o.WalletListener

/** The steps of the wallet onboarding screen (WalletOnboardingActivity). */
sealed class OnboardingStep {
    /** The OTP with KYC checked: the wallet's details, before the wallet is credited. */
    data class DetailsReady(val walletDetails: WalletDetails) : OnboardingStep()

    /**
     * Carries both the created wallet and the payment result from the same event.
     */
    data class WalletCreated(val walletDetails: WalletDetails, val paymentResult: PaymentResult) : OnboardingStep()

    /** The flow ends with the credit order's payment result. */
    data class Done(val result: PaymentResult) : OnboardingStep()

    /** The flow ends with the created wallet's details. */
    data class Finished(val result: WalletDetails) : OnboardingStep()

    data class Loading(val title: String?, val message: String?, val isShowing: Boolean) : OnboardingStep()

    object Unknown : OnboardingStep()

    /** The user left the flow from its start. */
    object Start : OnboardingStep()

    /** The flow starts again from the form. */
    object Reload : OnboardingStep()
}

/**
 * The wallet onboarding screen as its steps see it: the creating step calls it WalletListener
 * (a created wallet, or retry), the success step WalletSuccessListener (done); both lead to handleStep.
 */
interface OnboardingView : WalletListener, WalletSuccessListener {
    fun handleStep(onboardingStep: OnboardingStep)

    /**
     * A created event with null wallet details still ends the flow, as Done with its payment
     * result. With details present, the flow moves on to WalletCreated.
     */
    override fun onWalletEvent(event: WalletEvent) = handleStep(
        when (event) {
            is WalletEvent.WalletCreated -> event.walletDetails?.let { OnboardingStep.WalletCreated(it, event.paymentResult) }
                ?: OnboardingStep.Done(event.paymentResult)
            WalletEvent.Retry -> OnboardingStep.Reload
        },
    )

    /**
     * Either success result ends the flow: a created wallet as Finished, a completed payment as
     * Done.
     */
    override fun onWalletSuccess(result: WalletSuccessResult) = handleStep(
        when (result) {
            is WalletSuccessResult.WalletCreated -> OnboardingStep.Finished(result.walletDetails)
            is WalletSuccessResult.PaymentCompleted -> OnboardingStep.Done(result.paymentResult)
        },
    )
}
