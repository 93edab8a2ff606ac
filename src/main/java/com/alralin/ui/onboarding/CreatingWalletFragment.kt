/*
 * Shows a loading screen while a credit wallet is ordered, then reports the outcome to the host
 * activity. After the view is created it logs analytics, sets labels for JIT or non-JIT mode, and
 * calls autoOrder. A Complete order leads to fetchWalletDetails, and that call's result, or null
 * on error, becomes a WalletCreated event. A failed order hides the loading views and shows a
 * retry sheet as a child fragment, and that sheet's onRetry is forwarded to the host as a Retry
 * event.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.nonui.AlraLin
import com.alralin.ui.ViewBindingFragment
import o.FragmentArgs
import o.FragmentCreatingWalletBinding
import o.R
import o.RetryBottomSheetFactory
import o.RetryListener
import o.WalletAnalytics
import o.WalletEvent
import o.WalletListener
import o.argument
import o.argumentOrDefault

internal class CreatingWalletFragment : ViewBindingFragment<FragmentCreatingWalletBinding>(), RetryListener {

    override val bindingInflater = FragmentCreatingWalletBinding::inflate

    /**
     * Read from the fragment arguments, with an empty string as the default, and sent unchanged
     * with both the order call and the details call.
     */
    private var base64Request by argumentOrDefault("base64_request", "")

    private var checksum by argumentOrDefault("checksum", "")

    /**
     * Supplied by the caller. Only its walletMetaMapDetails is used, and it is copied onto the
     * freshly fetched details.
     */
    private var walletDetails by argument<WalletDetails?>("wallet_details")

    /**
     * Chooses which set of texts updateBalanceLabels shows. Defaults to false.
     */
    private var isJit by argumentOrDefault("is_jit", false)

    /**
     * Stays null unless the host context implements WalletListener. Every outcome goes through it,
     * so a host without it receives no events.
     */
    private var walletListener: WalletListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletListener) walletListener = context
    }

    // Overwrites the argument-backed properties with the given values.
    fun applyArguments(args: FragmentArgs.CreatingWallet) {
        base64Request = args.base64Request
        checksum = args.checksum
        walletDetails = args.walletDetails
        isJit = args.isJit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WalletAnalytics.trackWalletFlow(base64Request.asAuthModel(), false)
        // Labels are set before the request, so the message already matches the mode when a
        // Loading event makes it visible.
        updateBalanceLabels()
        requestWallet()
    }

    private fun updateBalanceLabels() = with(binding) {
        // JIT mode shows the available amount under an available-amount label. Non-JIT mode hides
        // it and labels the balance as the wallet balance.
        if (isJit) {
            balanceLabel.text = getString(R.string.dpay_available_amount)
            availableAmount.visibility = View.VISIBLE
            loadingMessage.text = getString(R.string.dpay_jit_loading_message)
        } else {
            balanceLabel.text = getString(R.string.dpay_wallet_balance)
            availableAmount.visibility = View.GONE
            loadingMessage.text = getString(R.string.dpay_non_jit_loading_message)
        }
    }

    private fun requestWallet() = AlraLin.getWallet().autoOrder(
        base64Request,
        checksum,
        Wallet.ALRALIN,
        WalletOrderType.CREDIT,
        object : ResponseListener<PaymentResult> {
            override fun onEvent(response: Response<PaymentResult>) {
                // A Complete event leaves the loading views visible while the details fetch runs.
                // Only an Error event hides them.
                when (response) {
                    is Response.Complete -> fetchDetails(response.data as PaymentResult)
                    is Response.Error -> {
                        binding.loadingIndicator.visibility = View.GONE
                        binding.loadingMessage.visibility = View.GONE
                        showRetry()
                    }
                    Response.Loading -> {
                        binding.loadingIndicator.visibility = View.VISIBLE
                        binding.loadingMessage.visibility = View.VISIBLE
                    }
                }
            }
        },
    )

    private fun fetchDetails(result: PaymentResult) = AlraLin.getWallet().fetchWalletDetails(
        base64Request,
        checksum,
        Wallet.ALRALIN,
        object : ResponseListener<WalletDetails> {
            override fun onEvent(response: Response<WalletDetails>) {
                when (response) {
                    is Response.Complete -> notifyWalletCreated(result, response.data as WalletDetails)
                    is Response.Error -> notifyWalletCreated(result, null)
                    Response.Loading -> Unit
                }
            }
        },
    )

    private fun notifyWalletCreated(result: PaymentResult, details: WalletDetails?) {
        // If the fetch returned null, the copy is skipped. If the argument details are null, null
        // metadata is written onto the fetched details.
        details?.walletMetaMapDetails = walletDetails?.walletMetaMapDetails
        walletListener?.onWalletEvent(WalletEvent.WalletCreated(result, details))
    }

    private fun showRetry() {
        if (!canShowRetry()) return
        RetryBottomSheetFactory.createInstance().show(childFragmentManager, "RetryBottomSheet")
    }

    private fun canShowRetry(): Boolean {
        // Returns false when the fragment is detached, when a sheet with this tag already exists,
        // or when the activity is finishing or destroyed. The tag check means repeated errors show
        // only one sheet.
        val fragmentActivity = activity ?: return false
        return childFragmentManager.findFragmentByTag("RetryBottomSheet") == null &&
            !fragmentActivity.isFinishing &&
            !fragmentActivity.isDestroyed
    }

    /**
     * Invoked by the retry sheet. This fragment does not reorder on its own; it asks the host to
     * handle Retry.
     */
    override fun onRetry() {
        walletListener?.onWalletEvent(WalletEvent.Retry)
    }
}
