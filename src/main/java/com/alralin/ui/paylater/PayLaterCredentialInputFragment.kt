/*
 * Shows a screen where the user confirms linking a pay-later account, then starts the payment.
 * Launch values are held in argument-backed properties that bindArguments fills, and the auth
 * model is decoded from the base64 request on first use. The hosting activity is kept in onAttach
 * when it implements PayLaterHost. The payment result goes back to it through onPaymentComplete or
 * onClose, while cancel finishes the activity directly. The loading overlay follows the Response
 * states that initiatePayment reports.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import o.FragmentArgs
import o.FragmentWalletCredentialInputBinding
import o.PayLaterAnalytics
import o.PayLaterHost
import o.R
import o.arg
import o.listArg

internal class PayLaterCredentialInputFragment :
    BaseFragment<FragmentWalletCredentialInputBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCredentialInputBinding =
        FragmentWalletCredentialInputBinding::inflate

    private var base64Request by arg<String>("base64_request", "")
    private var checksum by arg<String>("checksum", "")
    private var payLaterName by arg("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var offerTags by listArg<ArrayList<String>>("offer_tags", arrayListOf())

    /**
     * The model is decoded only once, on first read, so base64Request must be bound before the
     * view is created. A value assigned after that first read is not reflected here.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * Sets all four argument-backed properties together, so it should run before the fragment's
     * view exists and before authModel is first read.
     */
    fun bindArguments(arguments: FragmentArgs.PayLaterCredentialInputFragmentArgs) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        payLaterName = arguments.payLaterName
        offerTags = arguments.offerTags
    }

    /**
     * Stays null when the attaching context is not a PayLaterHost. In that case completePayment
     * and closeOnError do nothing.
     */
    private var host: PayLaterHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PayLaterHost) {
            host = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle("Link Lazypay")
        binding.logoImage.setImageResource(R.drawable.ic_lazypay)
        binding.linkWalletText.text = getString(R.string.link_wallet_with, payLaterName)
        // The phone can be null here, since pay checks for it and closes on error in that case.
        binding.phoneText.text = authModel.customer.phone
        binding.accountLinkDesc.setText(R.string.account_link_desc)

        PayLaterAnalytics.logScreenView(authModel)

        binding.payButton.setOnClickListener { pay() }
        binding.cancelButton.setOnClickListener { cancel() }
    }

    private fun pay() {
        PayLaterAnalytics.logPay(authModel)
        // Without a customer phone number the payment cannot be started
        if (authModel.customer.phone == null) {
            closeOnError()
        } else {
            AlraLin.getPayLater().initiatePayment(
                base64Request,
                checksum,
                offerTags,
                ResponseListener {
                    // Loading shows the overlay. Complete and Error both hide it before handing
                    // off to the host, so the overlay does not stay visible.
                    when (it) {
                        is Response.Complete -> {
                            hideLoading()
                            completePayment(it.data.transactionRefNo, it.data.dueDate)
                        }
                        is Response.Error -> {
                            hideLoading()
                            closeOnError()
                        }
                        Response.Loading -> showLoading()
                    }
                }
            )
        }
    }

    private fun completePayment(transactionRefNo: String, dueDate: String) {
        host?.onPaymentComplete(transactionRefNo, dueDate)
    }

    private fun closeOnError() {
        host?.onClose()
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // INVISIBLE hides the overlay but still keeps its layout space.
        binding.loadingView.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the fragment pauses.
        activity?.hideKeyboard()
    }

    private fun cancel() {
        PayLaterAnalytics.logCancel(authModel)
        // Cancel ends the whole activity and does not notify the host.
        activity?.finish()
    }
}
