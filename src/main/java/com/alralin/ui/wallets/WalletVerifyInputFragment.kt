/*
 * The OTP has already been sent before this step opens: newInstance brings the wallet, the mobile
 * number and the first token, and nothing is sent on open. Verify checks the typed OTP with the
 * stored token, and resend replaces that token. Results reach the host only if the activity
 * implements WalletLinkFlow.Listener. Both request callbacks ignore answers once the view is gone,
 * and both share one progress bar.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.getInputEditText
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding
import core.WalletLinkFlow
import o.FragmentArgumentProvider

/**
 * The wallet-link screen's OTP step: the OTP sent to the mobile number is checked with its token,
 * and the linked wallet's details go to the host (WalletLinkFlow.Listener); the OTP can be sent
 * again, which gives a new token.
 */
internal class WalletVerifyInputFragment : BaseFragment<FragmentWalletVerifyCredentialBinding>() {
    override val bindingInflater = FragmentWalletVerifyCredentialBinding::inflate

    private var base64Request by FragmentArgumentProvider.argument(this, "base64_request", "")
    private var checksum by FragmentArgumentProvider.argument(this, "checksum", "")
    /**
     * Without a wallet argument, the PAYTM constant is used.
     */
    private var wallet by FragmentArgumentProvider.argument(this, "wallet_type", Wallet.PAYTM)
    private var mobileNumber by FragmentArgumentProvider.argument(this, "mobile_number", "")
    /**
     * Argument-backed, so the token that resendOtp writes is the one verifyOtp reads next.
     */
    private var validateToken by FragmentArgumentProvider.argument(this, "validate_token", "")

    private var flowListener: WalletLinkFlow.Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletLinkFlow.Listener) {
            flowListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMobileNumber.text = mobileNumber
        // The pay-later group in this layout stays hidden on the wallet step.
        binding.groupPayLater.visibility = View.GONE
        binding.btnVerify.setText(R.string.dpay_verify)
        binding.btnVerify.setOnClickListener { verifyOtp() }
        binding.tvResendOtp.setOnClickListener { resendOtp() }
    }

    private fun verifyOtp() {
        val otp = binding.tilOtp.getInputEditText()?.text?.toString().orEmpty()
        // Only blank input is rejected here; a wrong OTP comes back as the answer's error.
        if (otp.isBlank()) {
            binding.tilOtp.error = getString(R.string.invalid_otp)
            return
        }
        AlraLin.getWallet().verifyOtp(otp, validateToken, base64Request, checksum, wallet, ResponseListener<WalletDetails> { response ->
            if (view == null) return@ResponseListener
            // Progress shows only while the answer is Loading; Complete and Error both hide it.
            showProgress(response == Response.Loading)
            when (response) {
                is Response.Complete -> flowListener?.onWalletLinked(response.data)
                is Response.Error -> binding.tilOtp.error = response.throwable.message ?: getString(R.string.invalid_otp)
                // A new attempt clears the previous error.
                Response.Loading -> binding.tilOtp.error = null
            }
        })
    }

    private fun resendOtp() {
        // The trailing true marks every send from this screen as a resend.
        AlraLin.getWallet().sendOtp(mobileNumber, base64Request, checksum, wallet, ResponseListener<SendOtpResult> { response ->
            if (view == null) return@ResponseListener
            showProgress(response == Response.Loading)
            // A successful resend overwrites validateToken; a failure goes to the host's
            // onOtpFailed, with no message on this screen.
            when (response) {
                is Response.Complete -> validateToken = response.data.validateToken
                is Response.Error -> flowListener?.onOtpFailed()
                Response.Loading -> Unit
            }
        }, true)
    }

    private fun showProgress(show: Boolean) {
        // INVISIBLE keeps the bar's space, so the layout does not shift when progress toggles.
        binding.progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        /**
         * Sets all five argument-backed properties in one place, before the fragment is added.
         */
        fun newInstance(wallet: Wallet, base64Request: String, checksum: String, mobileNumber: String, validateToken: String) =
            WalletVerifyInputFragment().apply {
                this.wallet = wallet
                this.base64Request = base64Request
                this.checksum = checksum
                this.mobileNumber = mobileNumber
                this.validateToken = validateToken
            }
    }
}
