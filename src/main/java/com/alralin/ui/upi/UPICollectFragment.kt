/*
 * Collects a UPI ID from the user, checks its format as it is typed, and starts the payment flow
 * for it through an activity-result launcher. The fragment's properties are backed by fragment
 * arguments, so setUpiCollectArguments must run before the view is created for the request,
 * checksum and availability to be used. The proceed button and the companion handleClick both lead
 * to proceed, which clears the error, logs analytics and launches the intent. The launcher
 * callback then either finishes the host activity with the result or shows the error and allows
 * another attempt, using isPrimaryAttempt to track whether a launch is pending.
 */
package com.alralin.ui.upi

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.alralin.commons.Result
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.google.gson.Gson
import java.util.regex.Pattern
import o.FragmentArgs
import o.FragmentUpiCollectBinding
import common.ProgressHelper as LoadingOverlay
import o.UpiCollectAnalytics as PaymentAnalytics
import o.R
import core.argument

class UPICollectFragment : BaseFragment<FragmentUpiCollectBinding>() {

    companion object {
        /** The proceed button's click, for common.UpiCollectClickListener. */
        @JvmStatic
        fun handleClick(fragment: UPICollectFragment) = fragment.proceed()
    }

    private var base64Request by argument("base64_request", "")
    private var checksum by argument("checksum", "")
    /**
     * Decoded once, on first access; changing base64Request after that does not change authModel.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * Set to true just before a launch, and checked so that a second launch is skipped until the
     * result callback clears it.
     */
    private var isPrimaryAttempt = false

    private var upiCollectAvailability: UpiCollectAvailability by argument(
        "upi_collect_availability",
        UpiCollectAvailability()
    )

    private var requestCode: Int by argument("req_code", 967)

    /**
     * Registered in a field initializer because AndroidX requires launchers to be registered
     * before the fragment reaches STARTED.
     */
    private val upiIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                toggleUpiIdError(show = false)
                activity?.apply {
                    setResult(activityResult.resultCode, activityResult.data)
                    finish()
                }
            } else if (activityResult.data?.hasExtra("result") == true) {
                val data = activityResult.data?.getStringExtra("result")
                val result = data?.let { Gson().fromJson(it, Result::class.java) }
                // On this code the screen stays open: the error is shown and the flag, true since
                // the launch, flips to false so the user can submit again.
                if (result?.error?.code == "GQL02") {
                    toggleUpiIdError(show = true)
                    isPrimaryAttempt = !isPrimaryAttempt
                } else {
                    activity?.apply {
                        setResult(activityResult.resultCode, activityResult.data)
                        finish()
                    }
                }
            } else {
                // A non-OK result with no "result" extra keeps the screen open and only allows a
                // retry.
                isPrimaryAttempt = false
            }
        }

    // Copies the given arguments into the fragment's argument-backed properties.
    fun setUpiCollectArguments(arguments: FragmentArgs.UpiCollect) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        requestCode = arguments.requestCode
        upiCollectAvailability = arguments.upiCollectAvailability
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> FragmentUpiCollectBinding = FragmentUpiCollectBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoadingOverlay(context).setLoading(true)

        binding.content.upiIdEditText.requestFocus()
        activity?.let { showKeyboard(it) }
        // The watcher enables proceed only for a full match, and the filter blocks disallowed
        // characters, so typed text is limited before it is validated.
        binding.content.upiIdEditText.addTextChangedListener(createVpaTextWatcher())
        binding.content.upiIdEditText.filters = arrayOf(createUpiInputFilter())
        binding.proceedButton.setOnClickListener { proceed() }

        trackScreen(getString(R.string.dpay_upi))

        showUpiHealth()

        PaymentAnalytics.setAuthModel(authModel)
    }

    private fun toggleUpiIdError(show: Boolean) {
        with(binding.content.upiIdLayout) {
            if (show) {
                isErrorEnabled = true
                error = "Invalid UPI ID"
            } else {
                isErrorEnabled = false
                error = null
            }
        }
    }

    private fun showUpiHealth() {
        val health = upiCollectAvailability.health
        // The health block is shown only when health exists and its message is non-empty;
        // otherwise the container is hidden.
        if (health != null) {
            if (health.healthMessage.isNotEmpty()) {
                binding.content.healthBlock.run {
                    healthContainer.visibility = View.VISIBLE
                    healthMessage.text = health.healthMessage
                    // The colour is parsed only after isValidColor accepts it, since
                    // Color.parseColor throws on a string it cannot read.
                    if (isValidColor(health.textColor)) {
                        healthMessage.setTextColor(Color.parseColor(health.textColor))
                    }
                    if (health.healthIcon.isNotEmpty()) {
                        healthIcon.visibility = View.VISIBLE
                        Glide.with(binding.root.context).load(health.healthIcon)
                            .into(healthIcon)
                    }
                }
            } else {
                binding.content.healthBlock.healthContainer.visibility = View.GONE
            }
        } else {
            binding.content.healthBlock.healthContainer.visibility = View.GONE
        }
    }

    private fun createUpiInputFilter() = object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Each inserted run is checked as a whole: a single character other than a letter,
            // digit, '.', '@' or '-' rejects all of it.
            for (i in start until end) {
                if (!source[i].isLetterOrDigit() && source[i] != '.' && source[i] != '@' && source[i] != '-') {
                    // Returning "" drops the whole insertion, so pasting "ab c@xyz" inserts
                    // nothing, while returning null keeps the source as typed.
                    return ""
                }
            }
            return null
        }
    }

    private fun createVpaTextWatcher() = object : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Not required
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // The local part allows ASCII letters, digits, '-' and '.', and the handle after '@'
            // needs three or more ASCII letters or digits. For example, "john.d@okabc" matches and
            // "john@ab" does not.
            Pattern
                .compile("^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})$")
                .matcher(text)
                .also {
                    // Letters outside ASCII pass the input filter but fail this pattern, so the
                    // button stays disabled for them.
                    binding.proceedButton.isEnabled = it.matches()
                }
        }

        override fun afterTextChanged(p0: Editable?) {
            // Not required
        }
    }

    private fun proceed() {
        toggleUpiIdError(show = false)
        context?.hideKeyboard()
        binding.content.upiIdEditText.clearFocus()
        submitUpiRequest()
    }

    private fun submitUpiRequest() {
        val vpaAddress = binding.content.upiIdEditText.text.toString()
        // Nothing is tracked or launched once the fragment is detached from its activity.
        activity?.let { ctx ->
            PaymentAnalytics.trackUpiCollect(
                base64Request = base64Request,
                paymentMode = "UPI_COLLECT",
                vpaAddress = vpaAddress,
                isMerchantIdNeeded = !this@UPICollectFragment.isPrimaryAttempt
            )
            // Guards against a second launch while one is in flight. The flag is set before
            // launching and cleared by the GQL02 branch or by a non-OK result that carries no
            // result extra.
            if (!isPrimaryAttempt) {
                isPrimaryAttempt = true
                upiIntentLauncher.launch(
                    AlraLin.getUpi().getVpaIntent(
                        ctx,
                        base64Request,
                        checksum,
                        vpaAddress,
                        requestCode
                    )
                )
            }
        }
    }

    /**
     * The keyboard shown in onViewCreated is hidden whenever the fragment stops, including when
     * the payment app comes to the front.
     */
    override fun onStop() {
        super.onStop()
        context?.hideKeyboard()
    }
}
