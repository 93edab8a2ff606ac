/*
 * Runs a pay-later flow in one fragment container. It starts at a selection screen and moves to
 * OTP verification when a fragment calls onOtpRequested. The request string, checksum and optional
 * offer tags come from intent extras set by newIntent. Hosted fragments report back through the
 * PayLaterView callbacks. Success finishes with a complete result, and an error shows a message
 * and then finishes with an error result. A failed OTP send only shows a message and keeps the
 * current screen.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding
import core.FlowFragments
import core.PayLaterStep
import core.PayLaterView
import core.ToolbarLayout
import core.show

class PayLaterActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), PayLaterView {

    private val base64Request: String by lazy {
        intent.extras?.getString(KEY_BASE64_REQUEST, null).orEmpty()
    }

    private val checksum: String by lazy {
        intent.extras?.getString(KEY_CHECKSUM, null).orEmpty()
    }

    /**
     * This is null when the caller passed no tags, because newIntent then writes no extra.
     */
    private val offerTags: ArrayList<String>? by lazy {
        intent.extras?.getStringArrayList(KEY_OFFER_TAGS)
    }

    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding =
        ActivityPaytmLinkFlowBinding::inflate

    override fun getToolbarLayout(): ToolbarLayout = binding.toolbarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupToolbar()

        // The flow opens on selection on first creation and reads the extras here, which forces
        // the lazy properties on first use. After recreation the restored step fragment is kept.
        if (savedInstanceState == null) {
            showStep(PayLaterStep.Selection(base64Request, checksum))
        }
    }

    private fun showStep(step: PayLaterStep) {
        // Selection uses the step's own request and checksum, while the OTP branch uses the
        // activity's. From onCreate both hold the same values.
        val fragment: Fragment = when (step) {
            is PayLaterStep.Selection -> FlowFragments.newSelection(
                step.base64Request,
                step.checksum,
                PayLaterEnum.LAZY_PAY.displayName,
                offerTags
            )

            is PayLaterStep.OtpVerification -> {
                // Only the OTP step sets a toolbar title here, and the selection branch sets none.
                setToolbarTitle("Verify OTP")
                FlowFragments.newOtpFragment(
                    base64Request,
                    checksum,
                    PayLaterEnum.LAZY_PAY.displayName,
                    step.phone,
                    step.transactionRefNo,
                    step.dueDate
                )
            }
        }
        showFragment(fragment)
    }

    private fun showFragment(fragment: Fragment) {
        // The transaction is not added to the back stack, so back does not return to an earlier
        // step through the fragment manager.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onOtpRequested(transactionRefNo: String, dueDate: String) {
        // The phone comes from the customer in the model that asAuthModel builds from the request
        // string. A null phone becomes an empty string.
        val authModel = base64Request.asAuthModel()
        val phone = authModel.customer.phone.orEmpty()

        showStep(
            PayLaterStep.OtpVerification(
                base64Request,
                checksum,
                phone,
                transactionRefNo,
                dueDate
            )
        )
    }

    override fun onOtpSendFailed() {
        val parentLayout: View = window.decorView.findViewById(android.R.id.content)
        // The flow stays on the current screen, and only the message is shown.
        show(parentLayout, "", "Couldn't send OTP. Please try again.", false)
    }

    override fun onPaymentSuccess(paymentResult: PaymentResult) {
        finishWithCompleteResult(this, paymentResult)
    }

    override fun onError(throwable: Throwable) {
        val parentLayout: View = window.decorView.findViewById(android.R.id.content)
        // When the throwable has no message, the fixed OTP text is used instead. The finish call
        // right after it still ends the activity.
        show(
            parentLayout,
            "",
            throwable.message ?: "Incorrect OTP. Please try again.",
            false
        )

        finishWithErrorResult(this, throwable)
    }

    companion object {
        private const val KEY_BASE64_REQUEST = "base64_request"
        private const val KEY_CHECKSUM = "checksum"
        private const val KEY_OFFER_TAGS = "offer_tags"

        fun newIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            offerTags: ArrayList<String>?
        ): Intent {
            return Intent(context, PayLaterActivity::class.java).apply {
                putExtra(KEY_BASE64_REQUEST, base64Request)
                putExtra(KEY_CHECKSUM, checksum)
                offerTags?.let {
                    // The list is copied into a new ArrayList before it is written as an extra.
                    putStringArrayListExtra(KEY_OFFER_TAGS, ArrayList(it))
                }
            }
        }
    }
}
