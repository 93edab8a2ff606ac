/*
 * Hosts wallet linking as two steps in one container: credential input, then OTP verification. It
 * reads the request, checksum, wallet and editable flag from the intent extras that createIntent
 * writes, and shows the credential step only on first creation. As WalletLinkFlow.Listener it
 * reacts to its fragments. A sent OTP swaps in the OTP screen with the returned mobile number and
 * validate token, and a failure shows a snackbar. A linked wallet finishes the activity with the
 * wallet details as the result.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.BaseActivity
import core.ActivityPaytmLinkFlowBinding
import core.R
import core.ScreenFactory
import core.ToolbarLayoutBinding
import core.WalletLinkFlow
import core.WalletLinkStep
import core.showSnackbar

internal class WalletLinkActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), WalletLinkFlow.Listener {
    override val bindingInflater = ActivityPaytmLinkFlowBinding::inflate

    private val base64Request by lazy { intent.extras?.getString("base64_request", null).orEmpty() }
    private val checksum by lazy { intent.extras?.getString("checksum", null).orEmpty() }
    /**
     * Non-null cast: the wallet_type extra must be present and must be a Wallet, or the first
     * access throws.
     */
    private val wallet by lazy { intent.extras?.getSerializable("wallet_type") as Wallet }
    private val credentialEditable by lazy {
        intent.extras?.getBoolean("credential_editable", false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupActionBar()
        // Runs only on first creation; on recreation the fragment manager restores the current step.
        if (savedInstanceState == null) {
            showStep(WalletLinkStep.CredentialInput(base64Request, checksum, credentialEditable))
        }
    }

    override fun getToolbarLayout(): ToolbarLayoutBinding {
        return binding.toolbarLayout
    }

    /**
     * The credential step takes its request values from the step object. The OTP step uses the
     * activity's own request and checksum plus the step's mobile number and validate token. Both
     * steps use the activity's wallet.
     */
    private fun showStep(step: WalletLinkStep) {
        val fragment = when (step) {
            is WalletLinkStep.CredentialInput ->
                ScreenFactory.createCredentialInputScreen(
                    wallet,
                    step.base64Request(),
                    step.checksum(),
                    step.isCredentialEditable()
                )
            is WalletLinkStep.OtpVerification -> {
                // Only the OTP step sets the toolbar title here; the credential screen sets its
                // own title in onViewCreated.
                setToolbarTitle("Verify OTP")
                ScreenFactory.createOtpScreen(
                    wallet,
                    base64Request,
                    checksum,
                    step.mobileNumber(),
                    step.validateToken()
                )
            }
        }
        replaceFragment(fragment)
    }

    /**
     * Replaces whatever is in fragment_container without adding the transaction to the back stack,
     * so each step takes over the container completely.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onOtpSent(mobileNumber: String, validateToken: String) {
        showStep(
            WalletLinkStep.OtpVerification(base64Request, checksum, mobileNumber, validateToken)
        )
    }

    override fun onOtpFailed() {
        // Attached to the window's content root, so it appears over whichever step is current.
        window.decorView.findViewById<View>(android.R.id.content)
            .showSnackbar("", "Couldn't send OTP. Please try again.", false)
    }

    override fun onWalletLinked(walletDetails: WalletDetails) {
        finishWithCompleteResult(walletDetails)
    }

    companion object {

        /**
         * Builds the launch intent; the extra keys must match those read by the lazy properties
         * above.
         */
        fun createIntent(
            context: Context,
            wallet: Wallet,
            base64Request: String,
            checksum: String,
            credentialEditable: Boolean
        ): Intent {
            return Intent(context, WalletLinkActivity::class.java).apply {
                putExtra("wallet_type", wallet)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("credential_editable", credentialEditable)
            }
        }
    }
}
