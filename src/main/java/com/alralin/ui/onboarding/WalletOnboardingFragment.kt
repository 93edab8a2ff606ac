/*
 * Starts work as soon as the view exists: onViewCreated sends the first OTP, and the answer stores
 * the validation token. Continue then sends the typed OTP, that token and the KYC info to
 * verifyOtpWithKyc. Loading and the final details go to the hosting activity through
 * OnboardingView, which is taken in onAttach only when the context implements it; otherwise those
 * steps are lost. validateToken is a plain field, unlike the argument-backed properties, so a
 * recreated fragment starts without one and sends a fresh OTP from onViewCreated.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import core.OnboardingStep
import core.OnboardingView
import o.FragmentArgumentProvider
import o.WalletOnboardingBinding

/**
 * The wallet onboarding's form: the OTP sent to the user's phone is checked with the user's KYC
 * details (and, for a JIT withdrawal, the winnings to move), which creates the in-house wallet
 * account; its details go to the screen. The cross leaves the flow; the OTP can be sent again.
 */
internal class WalletOnboardingFragment : BaseFragment<WalletOnboardingBinding>() {
    override val bindingInflater = WalletOnboardingBinding::inflate

    private var base64Request by FragmentArgumentProvider.argument(this, "base64_request", "")
    private var checksum by FragmentArgumentProvider.argument(this, "checksum", "")
    private var walletInfo by FragmentArgumentProvider.argument<DreamXWalletInfo?>(this, "dreamx_wallet_info", null)
    private var validateToken: String? = null

    private var host: OnboardingView? = null

    /**
     * Lazy, so base64Request is read on first use, which is the first sendOtp; a missing phone
     * becomes an empty string.
     */
    private val phone by lazy { base64Request.asAuthModel().customer.phone.orEmpty() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingView) {
            host = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cross moves the flow back to its Start step instead of closing anything here.
        binding.crossIcon.setOnClickListener { host?.handleStep(OnboardingStep.Start) }
        binding.resendOtpButton.setOnClickListener { sendOtp(true) }
        binding.actionContinue.setOnClickListener { verifyOtp() }
        sendOtp(false)
    }

    private fun sendOtp(isResend: Boolean) {
        AlraLin.getWallet().sendOtp(phone, base64Request, checksum, Wallet.ALRALIN, ResponseListener<SendOtpResult> { response ->
            if (view == null) return@ResponseListener
            // The view check above drops answers that come after the view is destroyed, when
            // binding would throw.
            when (response) {
                is Response.Complete -> {
                    // Every successful send replaces the token, so Continue uses the one from the
                    // latest successful answer.
                    validateToken = response.data.validateToken
                    binding.otpSentLabel.text = getString(R.string.dpay_otp_sent_to, response.data.mobileNumber)
                }
                is Response.Error -> binding.otpInputLayout.error = response.throwable.message
                Response.Loading -> Unit
            }
        }, isResend)
    }

    private fun verifyOtp() {
        val otp = binding.otpInputLayout.editText?.text?.toString().orEmpty()
        val token = validateToken
        // Without KYC info, Continue does nothing, not even showing an error.
        val info = walletInfo ?: return
        // A blank OTP shows the invalid-OTP error, and so does a missing token because the send
        // has not answered yet or has failed.
        if (otp.isBlank() || token == null) {
            binding.otpInputLayout.error = getString(R.string.invalid_otp)
            return
        }
        AlraLin.getWallet().verifyOtpWithKyc(otp, token, base64Request, checksum, Wallet.ALRALIN, info,
            ResponseListener<WalletDetails> { response ->
                host?.handleStep(OnboardingStep.Loading(null, getString(R.string.dpay_non_jit_loading_message), response == Response.Loading))
                // Every answer first drives the host's Loading step, whose third argument is true
                // only while the answer is Loading.
                when (response) {
                    is Response.Complete -> host?.handleStep(OnboardingStep.DetailsReady(response.data))
                    is Response.Error -> binding.otpInputLayout.error = response.throwable.message ?: getString(R.string.invalid_otp)
                    // A new attempt clears the previous error.
                    Response.Loading -> binding.otpInputLayout.error = null
                }
            })
    }

    companion object {
        /**
         * Sets the three argument-backed properties right after construction, before the fragment
         * is added.
         */
        fun newInstance(base64Request: String, checksum: String, walletInfo: DreamXWalletInfo) = WalletOnboardingFragment().apply {
            this.base64Request = base64Request
            this.checksum = checksum
            this.walletInfo = walletInfo
        }
    }
}
