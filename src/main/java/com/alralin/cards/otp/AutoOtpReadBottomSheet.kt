/*
 * Shows a non-dismissable bottom sheet that captures a one-time code from SMS and hands the result
 * to the hosting activity. Codes arrive either from a runtime SMS broadcast receiver registered in
 * onCreate or from an inbox scan started in setupOtpView. Each message is matched against sender,
 * body and code patterns taken from the fragment arguments. A matched code goes into the OTP view,
 * and the view's callbacks then drive updateState. Only the created and sending states unregister
 * the receiver and dismiss the sheet. The value receiver, session provider and auth host are all
 * the attached context itself, and each is skipped when the host does not implement it.
 */
package com.alralin.cards.otp

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.provider.Telephony.Sms
import android.provider.Telephony.Sms.Inbox
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.showKeyboard
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import support.AuthHost
import support.AutoOtpReadBinding
import support.OTPHelperEventListener
import support.OtpAnalytics
import support.OtpParseResult
import support.OtpSessionProvider
import support.OtpSmsParser
import support.OtpValueReceiver
import support.SmsOtpListener

/**
 * Acts as the SMS listener for its own receiver and as the event listener for the OTP view, so
 * both SMS input and user input end in the same updateState transitions.
 */
class AutoOtpReadBottomSheet : BottomSheetDialogFragment(), SmsOtpListener, OTPHelperEventListener {

    private lateinit var binding: AutoOtpReadBinding

    /**
     * Only a null arguments bundle falls back to the current time, and that time is taken lazily
     * on first access, in the inbox query; messages dated earlier are ignored.
     */
    private val startTimeMillis: Long by lazy { arguments?.getLong(ARG_TIME) ?: System.currentTimeMillis() }
    /**
     * Created once, so the same instance is registered in onCreate and unregistered later, which
     * the platform needs to match the two calls.
     */
    private val smsReceiver: TelephonySmsBroadcastReceiver by lazy {
        TelephonySmsBroadcastReceiver(this)
    }
    private val senderRegex: String? by lazy { arguments?.getString(ARG_SENDER_REGEX) }
    private val messageBodyRegex: String? by lazy { arguments?.getString(ARG_MESSAGE_REGEX) }
    private val otpRegex: String? by lazy { arguments?.getString(ARG_OTP_REGEX) }
    private val configUrl: String? by lazy { arguments?.getString(ARG_CONFIG_URL) }
    private val hasSmsPermission: Boolean by lazy { arguments?.getBoolean(ARG_IS_SMS_PERMISSION) ?: false }
    private val autoSubmitOtp: Boolean by lazy { arguments?.getBoolean(ARG_AUTO_SUBMIT_OTP) ?: false }
    /**
     * The 5 applies only when there is no arguments bundle at all; a bundle without this key
     * yields Bundle.getInt's default of 0.
     */
    private val otpSubmitTimeSeconds: Int by lazy { arguments?.getInt(ARG_OTP_SUBMIT_TIME) ?: 5 }
    private val cardIssuer: String by lazy { arguments?.getString(ARG_CARD_ISSUER) ?: "" }
    private val cardBrand: String by lazy { arguments?.getString(ARG_CARD_BRAND) ?: "" }
    private val cardType: String by lazy { arguments?.getString(ARG_CARD_TYPE) ?: "" }

    /**
     * These three are set only in onAttach, and every use goes through a safe call, so an absent
     * interface silently skips that step.
     */
    private var otpValueReceiver: OtpValueReceiver? = null
    private var otpSessionProvider: OtpSessionProvider? = null
    private var authHost: AuthHost? = null
    /**
     * Kept so readLatestSms can reach a content resolver.
     */
    private var attachedContext: Context? = null

    companion object {
        private const val MANUAL_ENTER = "Enter Manually"
        private const val RESEND = "Resend"
        private const val AUTO = "Auto"

        // OTP view states
        private const val STATE_CREATED = 0
        private const val STATE_LOADING = 1
        private const val STATE_AUTO_SUBMIT = 2
        private const val STATE_READ_OTP = 3
        private const val STATE_SENDING = 4
        private const val STATE_TIMER_OUT = 5

        // Arguments
        private const val ARG_TIME = "time"
        private const val ARG_SENDER_REGEX = "SR"
        private const val ARG_MESSAGE_REGEX = "MBR"
        private const val ARG_OTP_REGEX = "OTPR"
        private const val ARG_OTP_SUBMIT_TIME = "otpst"
        private const val ARG_CONFIG_URL = "url"
        private const val ARG_AUTO_SUBMIT_OTP = "asotp"
        private const val ARG_IS_SMS_PERMISSION = "has_sms_perm"
        private const val ARG_CARD_ISSUER = "c_issuer"
        private const val ARG_CARD_BRAND = "c_brand"
        private const val ARG_CARD_TYPE = "c_type"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is checked against each interface separately, so it may supply any subset of
        // them.
        attachedContext = context
        if (context is OtpValueReceiver) {
            otpValueReceiver = context
        }
        if (context is OtpSessionProvider) {
            otpSessionProvider = context
        }
        if (context is AuthHost) {
            authHost = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UnspecifiedRegisterReceiverFlag")
        registerSmsReceiver()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerSmsReceiver() {
        // With no activity nothing is registered; unregisterSmsReceiver tolerates that case.
        activity?.apply {
            // An explicit export flag is passed only when both the device and the app target are
            // API 34 or newer; otherwise the two-argument overload is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(
                    smsReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(
                    smsReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Cancelling, outside touches and dragging are all disabled, so the sheet closes only
        // through updateState with the created or sending state.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AutoOtpReadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached before setupOtpView, so callbacks triggered by an immediate
        // inbox match already reach this fragment.
        binding.otpView.setOTPHelperEventListener(this)
        setupOtpView()
    }

    private fun setupOtpView() {
        logScreenShown()
        val mOtpView = binding.otpView
        mOtpView.setOtpSubmitSeconds(otpSubmitTimeSeconds)
        // The session's wait time and resend limit are narrowed to Int, and both default to 0 when
        // there is no provider or session.
        mOtpView.setOtpWaitTimerValue(otpSessionProvider?.session()?.waitTimerSeconds()?.toInt() ?: 0)
        mOtpView.setResendLimit(otpSessionProvider?.session()?.resendLimit()?.toInt() ?: 0)
        // Loading is set before the inbox scan, so a code found there replaces it at once with the
        // auto-submit or read state.
        updateState(STATE_LOADING)
        authHost?.authModel()?.let { authModel ->
            OtpAnalytics.logScreen(
                authModel, configUrl, cardBrand, cardType, cardIssuer
            )
        }
        // Without the permission flag the inbox is never queried, and only broadcasts can deliver
        // a code.
        if (hasSmsPermission) readLatestSms(attachedContext)
    }

    override fun onSmsReceived(sender: String?, body: String?) {
        // A null body becomes an empty string. Here any non-null code is submitted, whereas
        // readLatestSms also requires isComplete; the parse result is logged after submission.
        val result = OtpSmsParser.parse(sender, senderRegex, messageBodyRegex, otpRegex, body.orEmpty())
        result.otpCode()?.let { code -> submitOtp(code) }
        logOtpResult(result)
    }

    /**
     * Both manual-entry callbacks behave identically: they log the action and then close the sheet
     * through startManualEntry.
     */
    override fun onEnterManuallyClicked() {
        logOtpAction(MANUAL_ENTER)
        startManualEntry()
    }

    override fun onManualEntryRequested() {
        logOtpAction(MANUAL_ENTER)
        startManualEntry()
    }

    override fun onResendClicked() {
        logOtpAction(RESEND)
        // The masked session reference id goes to the host, and the view returns to loading while
        // the receiver stays registered for the next SMS.
        otpValueReceiver?.let { receiver ->
            val referenceId = otpSessionProvider?.session()?.referenceId().orEmpty()
            receiver.setOtpValue(OtpSmsParser.mask(referenceId))
        }
        updateState(STATE_LOADING)
    }

    override fun onOtpEntered(otpValue: String, interactionType: String) {
        authHost?.authModel()?.let { authModel ->
            OtpAnalytics.logEntry(authModel, configUrl, interactionType, cardBrand, cardType, cardIssuer)
        }
        // Entry analytics are logged even when there is no session; in that case the method
        // returns without changing state.
        val session = otpSessionProvider?.session() ?: return
        // The session secret, nonce and typed value are combined into one message; the sending
        // state then unregisters the receiver and dismisses the sheet.
        val encryptedMessage = OtpSmsParser.buildMessage(session.secret(), session.nonce(), otpValue)
        otpValueReceiver?.setOtpValue(encryptedMessage)
        updateState(STATE_SENDING)
    }

    override fun onAutoAbort() {
        authHost?.authModel()?.let { authModel ->
            OtpAnalytics.logEntry(authModel, configUrl, "auto_abort", cardBrand, cardType, cardIssuer)
        }
    }

    override fun onTimerTick() {
        val session = otpSessionProvider?.session()
        // A null session makes this false, so without a session every tick falls through to manual
        // entry and closes the sheet.
        if (session?.isTimedOut() == true) {
            logOtpStatus("OTPTimedOutDisplay")
            updateState(STATE_TIMER_OUT)
        } else {
            startManualEntry()
        }
    }

    private fun startManualEntry() {
        // Setting the created state first dismisses the sheet before the encoded secret, empty
        // when there is no session, is sent to the host and the keyboard is shown.
        updateState(STATE_CREATED)
        val secret = otpSessionProvider?.session()?.secret().orEmpty()
        val secretEncoded = OtpSmsParser.encode(secret)
        otpValueReceiver?.setOtpValue(secretEncoded)
        activity?.let { showKeyboard(it) }
    }

    /**
     * Called both from broadcasts and from the inbox scan. The view's current state is read before
     * the new state is set, so "Auto" is logged unless the view is still in the created state.
     */
    fun submitOtp(otpValue: String) {
        binding.otpView.setOtpValue(otpValue)
        if (binding.otpView.getState() != STATE_CREATED) {
            logOtpAction(AUTO)
        }
        // With auto submit off, state 3 (read) is set instead of 2; neither state closes the
        // sheet.
        if (autoSubmitOtp) {
            updateState(STATE_AUTO_SUBMIT)
        } else {
            updateState(STATE_READ_OTP)
        }
        authHost?.authModel()?.let { authModel ->
            OtpAnalytics.logSubmit(authModel, configUrl, cardBrand, cardType, cardIssuer)
        }
    }

    /**
     * Queries inbox rows dated at or after the start time, in the provider's default order. The
     * first row that parses completely with a code is submitted, and the scan stops there.
     */
    private fun readLatestSms(context: Context?) {
        if (context == null) return
        try {
            val cursor = context.contentResolver?.query(
                Inbox.CONTENT_URI,
                null,
                "${Sms.DATE}>=?",
                arrayOf(startTimeMillis.toString()),
                null
            )
            cursor?.apply {
                while (cursor.moveToNext()) {
                    val bodyIndex = cursor.getColumnIndex(Sms.BODY)
                    val senderIndex = cursor.getColumnIndex(Sms.ADDRESS)
                    val smsBody = cursor.getString(bodyIndex)
                    val smsSender = cursor.getString(senderIndex)
                    val result = OtpSmsParser.parse(smsSender, senderRegex, messageBodyRegex, otpRegex, smsBody)
                    // Both conditions are required here, so a partial match in an older message
                    // does not end the scan.
                    if (result.isComplete() && result.otpCode() != null) {
                        submitOtp(result.otpCode()!!)
                        break
                    }
                }
            }
            // Reached after the loop ends normally or breaks after a submission.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The created and sending states close the sheet.
    private fun updateState(state: Int) {
        // dismissAllowingStateLoss lets the sheet close even after the host has saved its state;
        // unregistering first stops late broadcasts from reaching a dismissed sheet.
        if (state == STATE_CREATED || state == STATE_SENDING) {
            binding.otpView.setState(state)
            unregisterSmsReceiver()
            dismissAllowingStateLoss()
        } else {
            binding.otpView.setState(state)
        }
    }

    private fun unregisterSmsReceiver() {
        // runCatching absorbs the exception the platform throws when the receiver is not
        // registered. That happens when onDestroy follows an earlier dismissal or when
        // registration never ran.
        runCatching {
            activity?.unregisterReceiver(smsReceiver)
        }
    }

    private fun logScreenShown() {
        authHost?.let { host ->
            OtpAnalytics.logStart(
                host.authModel(),
                hasSmsPermission = hasSmsPermission,
                autoSubmitOtp = true,
                otpSubmitTimeSeconds = null,
                configUrl = configUrl,
                cardBrand = cardBrand,
                cardType = cardType,
                cardIssuer = cardIssuer
            )
        }
    }

    /**
     * Matched groups are joined with commas for logging, and the value is null when the parser
     * reports none.
     */
    private fun logOtpResult(result: OtpParseResult) {
        authHost?.authModel()?.let { authModel ->
            OtpAnalytics.logResult(
                authModel,
                configUrl,
                result.isComplete(),
                result.matchedGroups()?.joinToString(","),
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    private fun logOtpAction(action: String) {
        authHost?.authModel()?.let { authModel ->
            OtpAnalytics.logAction(authModel, action, configUrl, cardBrand, cardType, cardIssuer)
        }
    }

    private fun logOtpStatus(statusCode: String) {
        authHost?.authModel()?.let { authModel ->
            OtpAnalytics.logStatus(authModel, statusCode, cardBrand, cardType, cardIssuer)
        }
    }

    /**
     * Only the value receiver and the session provider are cleared; later callbacks that use them
     * become no-ops.
     */
    override fun onDetach() {
        otpValueReceiver = null
        otpSessionProvider = null
        super.onDetach()
    }

    override fun onDestroy() {
        // The receiver is unregistered here as well, covering a sheet destroyed without passing
        // through the created or sending state.
        binding.otpView.reset()
        unregisterSmsReceiver()
        super.onDestroy()
    }

}
