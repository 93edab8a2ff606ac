/*
 * Runs one UPI payment step, chosen by the extras that the companion's intent builders put in.
 * onCreate reads the type and hands the request and checksum to a matching handler, which starts
 * the payment app. The result from that app comes back through onActivityResult to the same stored
 * handler. The handler reports through responseListener, which toggles the progress bar and
 * finishes the activity with a success or an error. The error-intent type finishes at once with
 * the code and message it carries.
 */
package com.alralin.upi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import o.ActivityUpiBinding
import core.UpiPaymentHandler as GPayHandler
import o.PhonePePaymentHandler as PhonePeHandler
import common.UpiIntentHandler
import core.UpiPaymentFlow as UpiPaymentHandler

internal class UpiActivity : Activity() {

    companion object {
        private const val EXTRA_TYPE = "upi_type"
        private const val EXTRA_REQUEST = "base64_request"
        private const val EXTRA_CHECK_SUM = "checksum"
        private const val EXTRA_OFFER_TAGS = "offer_tags"
        private const val EXTRA_APP = "upi_app_display_name"

        private const val EXTRA_ERROR_CODE = "e_id"
        private const val EXTRA_ERROR_MESSAGE = "e_message"

        fun newIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upi: UPI,
            offerTags: List<String>?
        ): Intent {
            return Intent(context, UpiActivity::class.java).apply {
                putExtra(EXTRA_TYPE, upi)
                putExtra(EXTRA_REQUEST, base64Request)
                putExtra(EXTRA_CHECK_SUM, checksum)
                if (offerTags != null) {
                    // Offer tags are stored only when given, so offerTags reads back null rather
                    // than an empty list.
                    putStringArrayListExtra(EXTRA_OFFER_TAGS, ArrayList(offerTags))
                }
            }
        }

        fun newIntentForUpiApp(
            context: Context,
            base64Request: String,
            checksum: String,
            upiApp: UpiApp
        ): Intent {
            return Intent(context, UpiActivity::class.java).apply {
                putExtra(EXTRA_TYPE, UPI.UPI_INTENT)
                putExtra(EXTRA_REQUEST, base64Request)
                putExtra(EXTRA_CHECK_SUM, checksum)
                // The chosen app is stored as a Parcelable; the UPI_INTENT branch finishes at once
                // without it.
                putExtra(EXTRA_APP, upiApp)
            }
        }

        fun newErrorIntent(context: Context, errorCode: String, errorMessage: String): Intent {
            return Intent(context, UpiActivity::class.java).apply {
                putExtra(EXTRA_TYPE, UPI.UPI_ERROR)
                putExtra(EXTRA_ERROR_CODE, errorCode)
                putExtra(EXTRA_ERROR_MESSAGE, errorMessage)
            }
        }
    }

    private lateinit var binding: ActivityUpiBinding

    private val upiType: UPI by lazy {
        // A missing or wrong-typed type extra falls back to UPI_INTENT, which in turn needs
        // upiApp.
        intent.getSerializableExtra(EXTRA_TYPE) as? UPI ?: UPI.UPI_INTENT
    }
    private val base64Request: String by lazy {
        intent.extras?.getString(EXTRA_REQUEST).orEmpty()
    }
    private val checksum: String by lazy {
        intent.extras?.getString(EXTRA_CHECK_SUM).orEmpty()
    }
    private val offerTags: ArrayList<String>? by lazy {
        intent.extras?.getStringArrayList(EXTRA_OFFER_TAGS)
    }
    private val upiApp: UpiApp? by lazy {
        intent.extras?.getParcelable<UpiApp>(EXTRA_APP)
    }

    /**
     * Error
     */
    private val errorCode: String by lazy {
        // Fallbacks used when the error extras are absent, so the error path always has a code and
        // a message.
        intent.extras?.getString(EXTRA_ERROR_CODE) ?: "FE001"
    }

    private val errorMessage: String by lazy {
        intent.extras?.getString(EXTRA_ERROR_MESSAGE) ?: "No network connection"
    }

    /**
     * Each launch path is given its own request code.
     */
    private val GPAY_ACTIVITY_REQUEST_CODE = 10
    private val PHONEPE_ACTIVITY_REQUEST_CODE = 20
    private val UPI_INTENT_ACTIVITY_REQUEST_CODE = 30


    /**
     * Reference to the payment handler, So that same
     * object can be used to capture the payment result
     * inside [onActivityResult].
     */
    private var handler: UpiPaymentHandler? = null

    /**
     * Every handler gets this listener, so Loading, Complete and Error handling is the same for
     * all payment types.
     */
    val responseListener = object : ResponseListener<PaymentResult> {
        override fun onEvent(response: Response<PaymentResult>) {
            when (response) {
                Response.Loading -> showProgress()
                is Response.Complete -> {
                    hideProgress()
                    finishWithResult(response.data)
                }
                is Response.Error -> {
                    hideProgress()
                    finishWithError(response.throwable)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startUpiFlow()
    }

    private fun startUpiFlow() {
        when (upiType) {
            UPI.GPAY -> GPayHandler(responseListener).also {
                // This path gets a fresh empty list, so offerTags are not passed on here.
                it.pay(this, base64Request, checksum, GPAY_ACTIVITY_REQUEST_CODE, arrayListOf())
                // The handler is kept so that onActivityResult and onDestroy reach the same
                // instance.
                handler = it
            }
            UPI.PHONEPE -> PhonePeHandler(responseListener).also {
                // Tags are copied into a nullable-element list, or null when none were sent.
                it.initiatePayment(this, base64Request, checksum, PHONEPE_ACTIVITY_REQUEST_CODE, offerTags?.let { ArrayList<String?>(it) })
                handler = it
            }
            UPI.UPI_INTENT -> {
                val pkg = upiApp
                if (pkg == null) {
                    // Finishes without calling either result helper, when no target app was
                    // supplied.
                    finish()
                } else {
                    UpiIntentHandler(responseListener).also {
                        it.startPayment(this, base64Request, checksum, pkg, UPI_INTENT_ACTIVITY_REQUEST_CODE)
                        handler = it
                    }
                }
            }
            // The activity shows no payment UI in this case; it returns the error straight away.
            UPI.UPI_ERROR -> finishWithErrorResult(ErrorResult(errorCode, errorMessage))
            else -> finish()
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    /***
     * Handle the UPI result
     ***/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked; every result goes to the one stored handler along with the
        // original request.
        handler?.handleResult(base64Request, resultCode, data)
    }

    /***
     * Finish with Success
     ***/
    fun finishWithResult(data: PaymentResult) {
        finishWithCompleteResult(data)
    }

    /***
     * Finish with Error
     ***/
    fun finishWithError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    override fun onBackPressed() {
        // Back is reported as a user cancellation instead of the default finish, so the caller
        // always receives a result.
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so the handler releases its work while the activity is
        // still being torn down.
        handler?.dispose()
        super.onDestroy()
    }
}
