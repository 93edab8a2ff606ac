/*
 * Shows the first step of wallet linking: it names the chosen wallet, shows its logo and the
 * customer's phone from the decoded request, and on Continue asks the wallet service to send an
 * OTP to that phone. Arguments are held in delegated properties that applyArguments can overwrite,
 * and the auth model is decoded from the request only once. Results of the OTP call go to the host
 * through WalletLinkFlow.Listener. Success passes on the returned mobile number and validate
 * token, while a missing phone or an error response reports failure. The progress bar is visible
 * while the call reports Loading.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import o.FragmentArgumentProvider
import core.FragmentWalletCredentialInputBinding
import core.R
import core.WalletAnalytics
import core.WalletLinkFlow
import core.WalletScreenArgs

internal class WalletCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {
    override val bindingInflater = FragmentWalletCredentialInputBinding::inflate

    private var flowListener: WalletLinkFlow.Listener? = null

    /**
     * Key names match the intent extras WalletLinkActivity reads; the defaults are an empty
     * request, an empty checksum, the PAYTM wallet and a non-editable number.
     */
    private var base64Request by FragmentArgumentProvider.argument(this, "base64_request", "")
    private var checksum by FragmentArgumentProvider.argument(this, "checksum", "")
    private var wallet by FragmentArgumentProvider.argument(this, "wallet_type", Wallet.PAYTM)
    private var isMobileNumberEditable by FragmentArgumentProvider.argument(
        this,
        "credential_editable",
        false
    )

    /**
     * Decoded on first access and then cached, so applyArguments must run before onViewCreated or
     * sendOtp first reads it; a later change to base64Request is not picked up.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Display name used in the title; the when has no else, so every new Wallet value needs a case
     * here.
     */
    private val walletName by lazy {
        when (wallet) {
            Wallet.PAYTM -> "Paytm"
            Wallet.MOBIKWIK -> "MobiKwik"
            Wallet.PHONEPE -> "PhonePe"
            Wallet.ALRALIN -> "AlraLin"
            Wallet.AMAZONPAY -> "AmazonPay"
        }
    }

    /**
     * Overwrites all four arguments; wallet also picks the logo and display name, so it must be
     * set before the view is created.
     */
    fun applyArguments(arguments: WalletScreenArgs.CredentialInput) {
        wallet = arguments.wallet()
        base64Request = arguments.base64Request()
        checksum = arguments.checksum()
        isMobileNumberEditable = arguments.isCredentialEditable()
    }

    /**
     * A host that does not implement WalletLinkFlow.Listener leaves flowListener null, and then
     * OTP results are dropped by the safe calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletLinkFlow.Listener) {
            flowListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setScreenTitle("Link Wallet")
        // Analytics receives the enum constant name, not the display name.
        WalletAnalytics.trackLinkWalletScreen(authModel, wallet.name)

        when (wallet) {
            Wallet.PAYTM -> binding.logo.setImageResource(R.drawable.ic_paytm_logo)
            Wallet.MOBIKWIK -> binding.logo.setImageResource(R.drawable.ic_mobikwik_logo)
            Wallet.PHONEPE -> binding.logo.setImageResource(R.drawable.ic_phonepe_logo)
            // AlraLin is both the wallet and the host brand, so the partner divider is hidden.
            // Wallets with no case here keep the layout's default logo.
            Wallet.ALRALIN -> {
                binding.logo.setImageResource(R.drawable.alralin_red)
                binding.partnerDivider.visibility = View.GONE
            }
            else -> {
            }
        }

        binding.titleText.text = getString(R.string.link_wallet_with, walletName)
        binding.phoneText.text = authModel.customer.phone
        binding.descriptionText.setText(R.string.account_link_desc)

        // Both handlers go through the companion's helpers, passing this fragment explicitly.
        binding.backButton.setOnClickListener { finishActivity(this) }
        binding.continueButton.setOnClickListener { sendOtp(this) }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open keyboard when the screen is left, for example when the flow moves on to
        // the OTP step.
        activity?.hideKeyboard()
    }

    private fun onOtpSent(mobileNumber: String, validateToken: String) {
        flowListener?.onOtpSent(mobileNumber, validateToken)
    }

    private fun notifyOtpFailed() {
        flowListener?.onOtpFailed()
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    companion object {
        private fun finishActivity(fragment: WalletCredentialInputFragment) {
            fragment.activity?.finish()
        }

        /**
         * With no phone in the decoded request, failure is reported at once and no request is
         * made. Otherwise the wallet service reports Loading, then Complete or Error, through the
         * listener.
         */
        private fun sendOtp(fragment: WalletCredentialInputFragment) {
            val mobile = fragment.authModel.customer.phone
            if (mobile == null) {
                fragment.notifyOtpFailed()
                return
            }
            AlraLin.getWallet().sendOtp(
                mobile,
                fragment.base64Request,
                fragment.checksum,
                fragment.wallet,
                object : ResponseListener<SendOtpResult> {
                    override fun onEvent(response: Response<SendOtpResult>) {
                        // Loading only shows the bar; both result cases hide it before notifying
                        // the host, so it does not stay visible after a result.
                        when (response) {
                            is Response.Complete<*> -> {
                                // Complete is matched with a star projection, so data is cast back
                                // to SendOtpResult to read the number and the token.
                                fragment.hideProgress()
                                fragment.onOtpSent(
                                    (response.data as SendOtpResult).mobileNumber,
                                    (response.data as SendOtpResult).validateToken
                                )
                            }
                            is Response.Error -> {
                                fragment.hideProgress()
                                fragment.notifyOtpFailed()
                            }
                            Response.Loading -> fragment.showProgress()
                        }
                    }
                },
                false
            )
        }
    }
}
