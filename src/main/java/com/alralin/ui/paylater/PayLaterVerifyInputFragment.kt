/*
 * Runs the one-time-code screen that confirms a pay-later payment: it shows the mobile number and
 * due date, takes a 4-digit code typed by hand or pulled from an incoming SMS, and submits it with
 * the request, checksum and transaction reference from the fragment arguments. Submit and resend
 * both go through the AlraLin pay-later API with a listener that switches on Loading, Complete and
 * Error, drives the progress bar and logs each outcome to PayLaterAnalytics. A countdown held in
 * compositeDisposable hides the resend link until it reaches zero. Results and errors are passed
 * to the host activity only if it implements PayLaterListener.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.getInputEditText
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.setFromHtml
import com.alralin.commons.showKeyboard
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import o.FragmentArgumentProvider
import shared.OtpClientHelper
import shared.PayLaterAnalytics
import shared.PayLaterArguments
import shared.PayLaterListener
import shared.R
import shared.SmsOtpListener

/**
 * Both interfaces are callbacks for SMS handling: OtpClientHelper asks this fragment to register
 * its receiver, and the receiver hands back each message through getOtp.
 */
class PayLaterVerifyInputFragment : BaseFragment<FragmentWalletVerifyCredentialBinding>(), OtpClientHelper.Callback,
    SmsOtpListener {

    /**
     * Passed to OtpClientHelper in onCreate.
     */
    private val requestCode = 104
    private var listener: PayLaterListener? = null

    /**
     * Each of these properties is kept in the fragment arguments under the given key, and the
     * default applies when nothing was stored.
     */
    private var base64Request: String by FragmentArgumentProvider.argument(this, "base64_request", "")
    private var checksum: String by FragmentArgumentProvider.argument(this, "checksum", "")
    private var transactionRefNo: String by FragmentArgumentProvider.argument(this,
        " transaction_ref_no", "")
    private var payLaterName: String by FragmentArgumentProvider.argument(this, "pay_later_name",
        PayLaterEnum.LAZY_PAY.displayName)
    private var dueDate: String by FragmentArgumentProvider.argument(this, "due_date", "")

    private var mobileNumber: String by FragmentArgumentProvider.argument(this, "mobile_number", "")
    private val tncUrl = "https://lazypay.in/tnc"

    private val resendDelaySeconds = 30L
    private val lockoutTimeoutMinutes = 15L

    /**
     * Sets the input filter length, the length that enables the verify button, and the digit count
     * the SMS regex looks for, so all three change together.
     */
    private val otpLength by lazy { 4 }

    /**
     * Error code that gets an inline "invalid OTP" message. Any other error goes to the listener.
     */
    private val incorrectOtpCode = "LP_INCORRECT_OTP"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding =
        FragmentWalletVerifyCredentialBinding::inflate

    /**
     * Lazy, so the receiver is only built when it is first registered or when onDestroy tries to
     * unregister it.
     */
    private val telephonySmsBroadcastReceiver: TelephonySmsBroadcastReceiver by lazy {
        TelephonySmsBroadcastReceiver(this)
    }

    /**
     * Copies every navigation argument into the argument-backed properties, so it has to run
     * before the view is built for the values to show on screen.
     */
    fun applyArguments(arguments: PayLaterArguments.FragmentArgs) {
        this.base64Request = arguments.base64Request
        this.checksum = arguments.checksum
        this.payLaterName = arguments.payLaterName
        this.transactionRefNo = arguments.transactionRefNo
        this.mobileNumber = arguments.mobileNumber
        this.dueDate = arguments.dueDate
    }

    /**
     * The listener is only set when the host activity implements PayLaterListener. Otherwise
     * results, errors and resend failures are dropped without any notice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PayLaterListener) {
            this.listener = context
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val activity = activity
        // Built only while an activity is attached. With no activity there is no helper, and no
        // SMS receiver gets registered.
        val otpClientHelper = activity?.let { OtpClientHelper(it, requestCode, this) }
        otpClientHelper?.attach(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.tvMobileNumber.setText(mobileNumber)
        // Caps typed input at otpLength characters, so the watcher below never sees a longer
        // value.
        binding.tilOtp.getInputEditText()?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(otpLength))
        binding.groupPayLater.visibility = View.VISIBLE
        binding.btnVerify.setText(R.string.dpay_pay_later_verify_and_pay)
        val bold = "<b>${dueDate}</b>"
        binding.tvPayLaterDueDate.setFromHtml(getString(R.string.dpay_pay_later_due_date, payLaterName, bold))
        val text = getString(R.string.dpay_pay_later_tnc, payLaterName)
        // Places a 3-character link by counting back from the end of the formatted string: for a
        // 40-character text and an 8-character provider name, index is 40 - (8 + 7) = 25 and the
        // link covers 25 to 28. This relies on the resource text ending with the name followed by
        // a fixed suffix.
        val index = (text.length - ((payLaterName.length) + 7))
        binding.tvTnc.setHyperLinkedText(text, index, index + 3, Color.BLACK)
        binding.tvTnc.setOnHyperLinkedTextViewClickListener(object : HyperLinkTextView.OnHyperLinkedTextViewClickListener {
            override fun onLinkClicked() {
                openTermsAndConditions()
            }
        })
        binding.tvResendOtp.setOnClickListener { resendOtp() }
        binding.btnVerify.setOnClickListener { onVerifyClick() }
        binding.tilOtp.getInputEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verify is enabled only at exactly otpLength characters, so deleting a digit
                // turns it off again.
                binding.btnVerify.isEnabled = s?.length == otpLength
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // The first countdown starts right away, because a code is assumed to have been sent when
        // this screen opens.
        startTimer(timeout = resendDelaySeconds)
        activity?.showKeyboard()
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching covers the case where the receiver was never registered, because
        // unregisterReceiver throws for an unknown receiver.
        runCatching {
            activity?.unregisterReceiver(telephonySmsBroadcastReceiver)
        }
    }

    override fun registerSmsReceiver() {
        registerSmsReceiverInternal()
    }

    override fun getOtp(sender: String?, otpContaining: String?) {
        // A message with no sender or no body is ignored.
        if (sender == null || otpContaining == null) return

        // getFormattedOtp never returns null, so a message with no match reaches here as an empty
        // string and the blank check skips it.
        getFormattedOtp(otpContaining)?.let { formattedOtp ->
            if (formattedOtp.isNotBlank()) {
                binding.tilOtp.getInputEditText()?.setText(formattedOtp)
                binding.tilOtp.getInputEditText()?.setSelection(formattedOtp.length)
                // The extracted code is submitted at once, without waiting for the verify button.
                submitOtp(formattedOtp)
            }
        }
    }

    /**
     * Passes a successful payment to the host. Navigation after payment is left to the listener.
     */
    fun handlePaymentResult(result: PaymentResult) {
        listener?.onPaymentResult(result)
    }

    /**
     * Every submit failure is shown as an error state. setOtpError decides whether the message
     * stays inline or goes to the listener.
     */
    fun handleError(throwable: Throwable) {
        setOtpError(true, throwable)
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun getError() {
        // Nothing to handle on this screen
    }

    private fun registerSmsReceiverInternal() {
        // Nothing is registered when the fragment has no activity.
        activity?.let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On Android 14 and later, for apps targeting that level, runtime registration
                // passes an explicit export flag. Older combinations use the two-argument form.
                context.registerReceiver(
                    telephonySmsBroadcastReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(
                    telephonySmsBroadcastReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                )
            }
        }
    }

    private fun getFormattedOtp(otpContaining: String): String? {
        // Finds the first run of otpLength digits anywhere in the text: "code 4821 valid" gives
        // "4821", and "123456" gives "1234".
        val regex = "(\\d{$otpLength})"
        val compile = Pattern.compile(regex)
        val matcher = compile.matcher(otpContaining)
        return if (matcher.find()) matcher.group(1) else ""
    }

    // Counts down from the timeout to zero; the lockout period ticks in minutes, otherwise in seconds.
    private fun startTimer(timeout: Long) {
        // The unit comes from the value, so any timeout equal to lockoutTimeoutMinutes ticks in
        // minutes and every other value ticks in seconds.
        val useMinutes = timeout == lockoutTimeoutMinutes
        val timer = if (useMinutes) Observable.interval(0L, 1L, TimeUnit.MINUTES)
        else Observable.interval(0L, 1L, TimeUnit.SECONDS)

        // The subscription is held in compositeDisposable, so the fragment's lifecycle can dispose
        // it and no tick touches the views after that.
        compositeDisposable
            .add(
                timer.take(timeout + 1L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { aLong -> timeout - aLong }
                    .subscribe({ aLong ->
                        val time = aLong
                        if (time > 0L) {
                            showTimer(time, useMinutes)
                        } else {
                            resend()
                        }
                    }, { resend() })
            )
    }

    private fun showTimer(asLong: Long, useMinutes: Boolean) {
        if (asLong > 0L) {
            binding.tvResendHint.visibility = View.GONE
            binding.tvResendOtp.visibility = View.GONE
            binding.tvTimerLabel.visibility = View.VISIBLE
            binding.tvTimer.visibility = View.VISIBLE
            // The count and a unit label fill the format string from the resources.
            binding.tvTimer.text = String.format(
                getString(R.string.otp_timer_text),
                *arrayOf(asLong, if (useMinutes) ",min" else "sec"))
        } else {
            resend()
        }
    }

    /**
     * Reverses showTimer: the countdown views are hidden and the resend hint and link are shown.
     */
    private fun resend() {
        // Show the resend option once the timer has run out
        binding.tvTimerLabel.visibility = View.GONE
        binding.tvTimer.visibility = View.GONE
        binding.tvResendHint.visibility = View.VISIBLE
        binding.tvResendOtp.visibility = View.VISIBLE
    }

    /**
     * With an error and an incorrect-OTP ErrorResult, the message shows inline. With any other
     * throwable, the inline text is cleared and the listener gets the error. With no throwable,
     * only the error state is turned on. Clearing the error still passes any given throwable on to
     * the listener.
     */
    private fun setOtpError(isError: Boolean, throwable: Throwable? = null) {
        binding.tilOtp.isErrorEnabled = isError
        if (isError) {
            throwable?.let { err ->
                val isIncorrectOtp = err is ErrorResult && err.code == incorrectOtpCode
                if (isIncorrectOtp) {
                    binding.tilOtp.error = getString(R.string.invalid_otp)
                } else {
                    binding.tilOtp.error = null
                    listener?.onError(err)
                }
            } ?: run {
                binding.tilOtp.error = null
            }
        } else {
            binding.tilOtp.error = null
            throwable?.let { listener?.onError(it) }
        }
    }

    private fun onVerifyClick() {
        binding.tilOtp.getInputEditText()?.let {
            // An empty field only sets the error state. Because the button is enabled only at full
            // length, a click normally carries a complete code.
            if (it.text.isNotEmpty()) {
                setOtpError(false)
                submitOtp(it.text.toString())
            } else {
                setOtpError(true)
            }
        }
    }

    private fun resendOtp() {
        // Does nothing when no activity is attached, so no request is made and no analytics are
        // logged.
        activity?.let {
            PayLaterAnalytics.trackResendOtp(
                base64Request.asAuthModel(),
                transactionRefNo,
                dueDate
            )
            AlraLin.getPayLater().initiatePaymentWithResendOtp(
                transactionRefNo,
                base64Request,
                checksum,
                object : ResponseListener<PayLaterInitiatePaymentResendResult> {
                    override fun onEvent(response: Response<PayLaterInitiatePaymentResendResult>) {
                        when (response) {
                            is Response.Complete<*> -> {
                                // Loading shows the progress bar and both terminal branches hide
                                // it, so the bar tracks the single request in flight.
                                hideProgress()
                                val data = response.data as PayLaterInitiatePaymentResendResult
                                PayLaterAnalytics.trackResendOtpResult(
                                    base64Request.asAuthModel(),
                                    transactionRefNo,
                                    dueDate,
                                    data.attemptsRemaining
                                )
                                // Only the provider whose display name matches the LAZY_PAY entry,
                                // ignoring case, gets the lockout: with no attempts remaining the
                                // countdown runs lockoutTimeoutMinutes in minute steps. Every
                                // other provider always waits resendDelaySeconds.
                                if (PayLaterEnum.LAZY_PAY.displayName.equals(payLaterName, ignoreCase = true)) {
                                    startTimer(if (data.attemptsRemaining > 0) resendDelaySeconds else lockoutTimeoutMinutes)
                                } else {
                                    startTimer(resendDelaySeconds)
                                }
                            }
                            is Response.Error -> {
                                hideProgress()
                                // Errors that are ErrorResult are logged with their code and
                                // message. Any other throwable is logged with just its message as
                                // a remark.
                                val errorResult = response.throwable as? ErrorResult
                                if (errorResult != null) {
                                    PayLaterAnalytics.trackResendOtpResult(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        null,
                                        errorResult.code,
                                        errorResult.message
                                    )
                                } else {
                                    PayLaterAnalytics.trackResendOtpResult(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        null,
                                        remark = response.throwable.message
                                    )
                                }
                                // A failed resend starts no new timer and is passed to the host
                                // through the listener.
                                notifyResendFailed()
                            }
                            Response.Loading -> {
                                showProgress()
                            }
                        }
                    }
                }
            )
        }
    }

    private fun submitOtp(fullOtp: String) {
        // Submission also needs an attached activity, and it can come from the verify button or
        // straight from an SMS match.
        activity?.let {
            PayLaterAnalytics
                .trackVerifyOtp(
                    base64Request.asAuthModel(),
                    transactionRefNo,
                    dueDate
                )
            com.alralin.nonui.AlraLin.getPayLater().payWithOtp(
                transactionRefNo,
                fullOtp,
                base64Request,
                checksum,
                object : com.alralin.commons.ResponseListener<PaymentResult> {
                    override fun onEvent(response: com.alralin.commons.Response<PaymentResult>) {
                        when (response) {
                            is com.alralin.commons.Response.Complete<*> -> {
                                hideProgress()
                                PayLaterAnalytics.trackVerifyOtpResult(
                                    base64Request.asAuthModel(),
                                    transactionRefNo,
                                    dueDate,
                                    true
                                )
                                // The Complete branch is read as carrying a PaymentResult, because
                                // this listener is typed for the payWithOtp response.
                                val paymentResult = (response as com.alralin.commons.Response.Complete<PaymentResult>).data
                                handlePaymentResult(paymentResult)
                            }
                            is com.alralin.commons.Response.Error -> {
                                hideProgress()
                                val errorResult = response.throwable as? ErrorResult
                                if (errorResult != null) {
                                    PayLaterAnalytics
                                        .trackVerifyOtpResult(
                                            base64Request.asAuthModel(),
                                            transactionRefNo,
                                            dueDate,
                                            true,
                                            errorResult.code,
                                            errorResult.message
                                        )
                                } else {
                                    PayLaterAnalytics.trackVerifyOtpResult(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        true,
                                        remark = response.throwable.message
                                    )
                                }
                                // Logging comes first, then the throwable goes to handleError,
                                // which either shows the inline invalid-code message or passes it
                                // to the host.
                                handleError(response.throwable)
                            }
                            com.alralin.commons.Response.Loading -> {
                                showProgress()
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Hides the keyboard first so it does not sit over the web view, then opens the terms page
     * with a localized title. Nothing happens when no context is attached.
     */
    private fun openTermsAndConditions() {
        context?.hideKeyboard()
        context?.let {
            val titleRes = R.string.dpay_terms_and_conditions
            val title = getString(titleRes)
            val intent = WebViewActivity.createIntent(it, title, tncUrl)
            startActivity(intent)
        }
    }

    /**
     * The host only hears about failed resends. A successful resend is handled entirely here by
     * restarting the countdown.
     */
    private fun notifyResendFailed() {
        listener?.onResendFailed()
    }

}
