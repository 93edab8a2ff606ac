/*
 * Runs a card payment inside a web view and adds automatic OTP reading on top of it. On creation
 * it chooses a request by transaction type, loads the URL that request returns, and records that
 * URL as the payment page, while an OTP read configuration is fetched in parallel. Each finished
 * page is matched against that configuration; a match injects a script whose answer comes back
 * through the JavaScript bridge, and once the OTP elements are confirmed, SMS permission is
 * requested and an OTP bottom sheet is shown. SMS text from the user consent flow returns in
 * onActivityResult, is parsed with the confirmed page's regexes, and is handed to the sheet. The
 * payment ends through the bridge's onPaymentComplete from a same-origin page or through a
 * redirect URL that carries the result parameters, and analytics are logged at each step.
 */
package com.alralin.cards

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.getReturnIntent
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import core.PaymentWebViewBase as BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson

import java.util.regex.Pattern

import core.AcsRequest
import io.reactivex.schedulers.Schedulers
import core.CardAnalytics
import core.CardsApiClient
import io.reactivex.disposables.CompositeDisposable
import core.ErrorConsumer
import core.OtpPage
import core.OtpPageMapper
import core.OtpReadHelper
import core.OtpReadHost
import core.PaymentWebHost
import core.PermissionHelper
import core.SaveCardAndPayRequest
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Members used here but not declared here, such as webView, evaluateScript, setPasswordMode,
 * showCloseConfirm and isSameOrigin, come from the base class or the implemented interfaces. The
 * interfaces let PermissionHelper, the SMS receiver and the shared OTP and payment code call back
 * into this activity.
 */
class CardWebViewActivity :
    BaseWebViewActivity(),
    PermissionHelper.Listener,
    SmsRetrieverBroadcastReceiver.Listener,
    OtpReadHost,
    PaymentWebHost {
    // Track if auto-submit is enabled and OTP config
    private var autoSubmitOtp = false
    /**
     * Stays at 5 until the OTP config arrives and is passed to the bottom sheet unchanged; the
     * config field it is copied from is named in seconds.
     */
    private var otpSubmitTime = 5

    // Page matched from the OTP config, awaiting the element check
    @Volatile
    private var matchedPage: GetOTPReadConfigQuery.PaymentPage? = null
    /**
     * Stays null until the config fetch succeeds, and onPageFinished skips OTP matching while it
     * is null, so pages that finish loading before the response are never matched.
     */
    private var configData: GetOTPReadConfigQuery.Data? = null

    // OTP Bottom Sheet
    private var autoOtpSheet: AutoOtpReadBottomSheet? = null

    // Payment page whose OTP elements were confirmed on the loaded page
    @Volatile
    private var currentPage: GetOTPReadConfigQuery.PaymentPage? = null

    // URL of the page matched from the OTP config
    @Volatile
    private var matchedUrl: String? = null

    /**
     * Set to true once onPaymentComplete accepts a call, after which shouldOverrideUrlLoading
     * stops parsing redirects for result parameters; the private setter keeps writes inside this
     * class.
     */
    @Volatile
    private var urlHandled = false
        private set

    /**
     * Read in onCreate before dispatch because submitAcs returns without sending any request when
     * it is null.
     */
    private var cardToken: String? = null

    // The page that the payment service opened; only pages of its origin may report the result
    @Volatile
    private var paymentUrl: String? = null

    /**
     * Must be set by one of the companion builders; if the extra is missing, the non-null cast
     * throws on first access, which is in onCreate.
     */
    private val transactionType: CardTransactionType by lazy {
        intent.extras?.getSerializable(KEY_TYPE) as CardTransactionType
    }

    /**
     * Falls back to an empty string when absent; it feeds both payment requests, the config fetch
     * and authModel.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString(KEY_BASE_64_REQUEST) ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString(KEY_CHECKSUM) ?: ""
    }

    /**
     * Nullable, and the ACS flow does nothing when it is missing.
     */
    private val cvv: String? by lazy {
        intent.extras?.getString(KEY_CVV)
    }

    private val cardIssuer: String by lazy {
        intent.extras?.getString(KEY_C_ISSUER) ?: ""
    }

    private val cardBrand: String by lazy {
        intent.extras?.getString(KEY_C_BRAND) ?: ""
    }

    private val cardType: String by lazy {
        intent.extras?.getString(KEY_C_TYPE) ?: ""
    }

    /**
     * The safe cast yields null when the extra is missing or of another type, and
     * SAVE_CARD_AND_PAY then loads nothing.
     */
    private val cardDetails: CardDetails? by lazy {
        intent.extras?.getSerializable(KEY_C_DETAILS) as? CardDetails
    }

    private val isNewCard: Boolean by lazy {
        intent.extras?.getBoolean("is_new_card") ?: false
    }

    /**
     * An absent extra becomes ConsentType.NONE before the cast, so the cast only fails on an extra
     * of another type.
     */
    private val consentType: ConsentType by lazy {
        (intent.getSerializableExtra(KEY_CONSENT_TYPE) ?: ConsentType.NONE) as ConsentType
    }

    /**
     * Decoded once, on first use, which is the analytics call at the start of observeOtpConfig in
     * onCreate.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * Holds the config subscription so that onDestroy can dispose it and the callback stops
     * writing fields after the activity is gone.
     */
    private val disposables = CompositeDisposable()

    override fun getScreenTitle(): String = getString(com.alralin.commons.R.string.dpay_payment)

    override fun createWebViewClient(): WebViewClient {
        return PaymentWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient {
        return PaymentWebChromeClient()
    }

    /**
     * The bridge is registered before any URL loads so the first payment page can already call it;
     * the config fetch starts after dispatch and runs concurrently with the payment request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardToken = intent.extras?.getString(KEY_CARD_TOKEN)

        // Exposes the JSInterface callbacks to page scripts
        webView.addJavascriptInterface(JsBridge(), "JSInterface")

        // Start the payment flow based on transaction type
        dispatchTransaction(transactionType)

        // Preload OTP config for matching pages later
        observeOtpConfig()
    }

    /**
     * Types other than the two listed fall through without loading anything, and a missing
     * cardDetails or cvv returns early in the same way.
     */
    private fun dispatchTransaction(type: CardTransactionType) {
        when (type) {
            CardTransactionType.SAVE_CARD_AND_PAY -> submitSaveCard(cardDetails ?: return)
            CardTransactionType.ACS -> submitAcs(cvv ?: return)
            else -> {
            }
        }
    }

    private fun submitSaveCard(details: CardDetails) {
        SaveCardAndPayRequest(
            base64Request,
            checksum,
            details,
            consentType
        ).execute {
            // Loading shows the processing dialog and Error finishes with an error. On Complete
            // the data is cast to a String URL and saved in paymentUrl before loading, so
            // onPaymentComplete can later compare origins against it.
            when (it) {
                is Response.Complete -> webView.loadUrl((it.data as String).also { url -> paymentUrl = url })
                Response.Loading -> showProcessing()
                is Response.Error -> finishWithError(it.throwable)
            }
        }
    }

    private fun submitAcs(cvv: String) {
        AcsRequest(base64Request, checksum, cvv, cardToken ?: return, consentType)
            .execute {
                // Same handling as the save-card flow: the returned URL is recorded as paymentUrl
                // and then loaded.
                when (it) {
                    is Response.Complete -> webView.loadUrl((it.data as String).also { url -> paymentUrl = url })
                    Response.Loading -> showProcessing()
                    is Response.Error -> finishWithError(it.throwable)
                }
            }
    }

    /**
     * Fetches the OTP read configuration and keeps it for matching loaded pages.
     */
    private fun observeOtpConfig() {
        // Logged before the fetch, so the start event is recorded even if the config request
        // fails.
        CardAnalytics.logEvent(
            authModel,
            "OtpCaptureStart",
            cardBrand,
            cardType,
            cardIssuer
        )

        // The network call runs on the io scheduler and results arrive on the main thread, the
        // same thread that reads these fields in onPageFinished. doOnSuccess runs before the
        // subscribe consumer, so the submit flags are set before configData becomes non-null. On
        // error, ErrorConsumer handles it, configData stays null and auto-read stays off.
        disposables.add(
            CardsApiClient.create()
                .getOtpReadConfig(authModel.merchantKey, authModel.accountKey, checksum, base64Request, authModel.customer.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { otp ->
                    this.autoSubmitOtp = otp.otpReadConfig.autoSubmitOTP
                    this.otpSubmitTime = otp.otpReadConfig.otpSubmitTimeInSeconds
                }
                .subscribe(
                    { configData = it },
                    ErrorConsumer()
                )
        )
    }

    /**
     * Does nothing if a dialog with the tag already exists or the activity is finishing.
     * commitAllowingStateLoss avoids an exception when this is called after state is saved, and
     * any other exception is swallowed.
     */
    override fun showProcessing() {
        try {
            if (findProcessingDialog() != null) return
            if (isFinishing || isDestroyed) return
            supportFragmentManager
                .beginTransaction()
                .add(PaymentProcessingDialogFragment(), PAYMENT_DIALOG_TAG)
                .commitAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    override fun hideLoading() {
        try {
            if (supportFragmentManager.isDestroyed || isFinishing || isDestroyed) return
            // Runs pending transactions first so that a dialog committed moments ago by
            // showProcessing is found by its tag and dismissed.
            supportFragmentManager.executePendingTransactions()
            findProcessingDialog()?.let {
                (it as PaymentProcessingDialogFragment).dismissAllowingStateLoss()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * showProcessing and hideLoading both find the single dialog through this tag lookup.
     */
    private fun findProcessingDialog() = supportFragmentManager.findFragmentByTag(PAYMENT_DIALOG_TAG)

    /**
     * WebViewClient for handling URL loading and finished pages.
     */
    inner class PaymentWebViewClient : WebViewClient() {
        // Every navigation is checked for result parameters until urlHandled is set; returning
        // false lets the WebView load every URL itself.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            if (!urlHandled) {
                handleRedirect(url)
            }
            return false // Let WebView handle all URLs normally
        }

        override fun onPageFinished(
            view: WebView,
            url: String
        ) {
            // Every finished page is logged, while OTP page matching runs only when the config has
            // auto-read turned on.
            CardAnalytics.logPageFinished(authModel, url, cardBrand, cardType, cardIssuer)
            if (configData != null && configData?.otpReadConfig != null && configData?.otpReadConfig?.autoReadOTP == true) {
                onPageUrl(url)
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Any SSL error cancels the load, so the page with the bad certificate is never shown.
            handler.cancel()
        }
    }

    /**
     * WebChromeClient for handling progress updates.
     */
    inner class PaymentWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(
            view: WebView,
            newProgress: Int
        ) {
            // Progress of 100 hides the dialog and any other value shows it; because
            // showProcessing ignores duplicates, repeated progress events keep a single dialog.
            if (newProgress == 100) {
                hideLoading()
            } else {
                showProcessing()
            }
        }
    }

    /**
     * Methods marked with JavascriptInterface run on the WebView's bridge thread, not the main
     * thread, which is why UI work here goes through runOnUiThread and the shared page fields are
     * volatile.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun elementsExist(
            inputTextExist: String,
            submitButtonExist: String,
            resendLinkExist: String
        ) {
            // Collects the names of elements not reported as the string "true". For example, input
            // "true", submit "false" and resend "false" give "submitButton,resendLink", while all
            // three "true" give null.
            val paramsNotMatched: String? =
                run {
                    var msg: String? = null
                    if (!"true".equals(inputTextExist)) {
                        msg = "inputText"
                    }
                    if (!"true".equals(submitButtonExist)) {
                        msg = if (msg == null) "submitButton" else "$msg,submitButton"
                    }
                    if (!"true".equals(resendLinkExist)) {
                        msg = if (msg == null) "resendLink" else "$msg,resendLink"
                    }
                    msg
                }
            if (paramsNotMatched == null) {
                // The page becomes confirmed only here, and only then is SMS permission requested;
                // the helper answers through onSmsPermissionGranted or onSmsPermissionDenied, and
                // both show the sheet.
                currentPage = matchedPage
                permissionHelper.requestPermission()
            } else {
                // Logs the comma-separated list of missing elements together with the matched URL;
                // currentPage is left unchanged.
                runOnUiThread {
                    CardAnalytics.logOtpElements(
                        authModel,
                        false,
                        false,
                        paramsNotMatched,
                        matchedUrl,
                        cardBrand,
                        cardType,
                        cardIssuer
                    )
                }
            }
        }

        /**
         * Called from JavaScript when payment completes.
         * Receives payment result as JSON string and completes the activity, when the page showing
         * is of the origin that the payment service opened; a call from any other page is ignored.
         * The check runs on the main thread, where the web view's URL may be read.
         */
        @JavascriptInterface
        fun onPaymentComplete(result: String?) {
            runOnUiThread {
                // The WebView's URL can only be read on the main thread; calls from a page of a
                // different origin than paymentUrl return here without any effect.
                if (!isSameOrigin(webView.url, paymentUrl)) return@runOnUiThread
                // Set before parsing, so redirect parsing stops even when the JSON turns out to be
                // invalid.
                urlHandled = true
                try {
                    if (result != null) {
                        // Malformed JSON makes Gson throw, which the catch below turns into an
                        // unknown error, just like a null result.
                        val paymentResult = Gson().fromJson(result, PaymentResult::class.java)
                        finishWithResult(paymentResult)
                    } else {
                        finishWithError(ErrorResult.unknown())
                    }
                } catch (e: Exception) {
                    finishWithError(ErrorResult.unknown())
                }
            }
        }

        @JavascriptInterface
        fun onInputFocus() {
            // Called from page script when the OTP input gains focus.
            webView.setPasswordMode()
        }
    }

    /**
     * Decides what a finished URL means for OTP reading. If a confirmed page's urlRegex matches,
     * the input is focused. If it does not match and the page has disableURLScan, an open sheet is
     * dismissed; with no sheet, the URL falls through to matchPage. In every other case, including
     * when no page is confirmed, the URL is matched afresh.
     */
    fun onPageUrl(url: String) {
        val currentPageConfirmed = currentPage
        val handled =
            when {
                // The regex is compiled on every call, and find() accepts a match anywhere in the
                // URL, not only a full match.
                currentPageConfirmed != null && Pattern.compile(currentPageConfirmed.urlRegex).matcher(url)
                    .find() -> {
                    showAutoOtpForInput(currentPageConfirmed.otpInput)
                    true
                }
                currentPageConfirmed != null && currentPageConfirmed.disableURLScan -> {
                    autoOtpSheet?.let {
                        it.dismissAllowingStateLoss()
                        true
                    } ?: false
                }
                currentPageConfirmed != null -> {
                    matchPage(url)
                    true
                }
                else -> false
            }
        if (!handled) {
            matchPage(url)
        }
    }

    /**
     * Any missing layer of the config ends the search quietly. currentPage stays as it is until
     * elementsExist confirms the new match.
     */
    private fun matchPage(url: String) {
        val config = configData ?: return
        val otpReadConfig = config.otpReadConfig ?: return
        val pages = otpReadConfig.paymentPages ?: return
        val page = OtpReadHelper.findPaymentPage(pages, url)
        if (page != null) {
            // Recorded before the script is evaluated so the bridge callback and its analytics see
            // this page and URL.
            matchedUrl = url
            matchedPage = page
            evaluateScript(OtpReadHelper.buildElementsCheckScript(page.showResendButton, page.otpInput, page.submitButton, page.resendLink))
        }
    }

    /**
     * Used both to launch the consent intent and to recognise its result in onActivityResult.
     */
    private val requestCode = 1393

    private fun showAutoOtpForInput(otpInput: String) {
        evaluateScript(OtpReadHelper.buildInputFocusScript(otpInput))
    }

    /**
     * Back never closes the activity directly; it always shows the base class's close
     * confirmation.
     */
    override fun onBackPressed() {
        showCloseConfirm()
            .show()
    }

    override fun shouldShowCloseConfirm(): Boolean = false

    /**
     * A result is built only when all four parameters are present, for example
     * status=1&orderId=A1&amount=10.50&txnRefNo=R9 gives status 1 and amount 10.5.
     */
    private fun handleRedirect(url: String?) {
        // Parse URL parameters
        try {
            val uri = Uri.parse(url)
            val status = uri.getQueryParameter("status")
            val orderId = uri.getQueryParameter("orderId")
            val amount = uri.getQueryParameter("amount")
            val txnRefNo = uri.getQueryParameter("txnRefNo")
            if (status != null && orderId != null && amount != null && txnRefNo != null) {
                val result =
                    PaymentResult(
                        status.toInt(),
                        null,
                        orderId,
                        amount.toDouble(),
                        txnRefNo,
                        null,
                        null,
                        null,
                        null
                    )
                // The false flag only reaches the analytics call, because finishWithResult calls
                // finish() in every case.
                finishWithResult(result, false)
            }
        } catch (error: Exception) {
            // A status that is not an integer or an amount that is not a number throws here; this
            // path calls finishWithErrorResult directly, so no FAIL status is logged.
            finishWithErrorResult(ErrorResult.unknown())
        }
    }

    /**
     * The sheet's arguments come from the confirmed page's regexes, which are null if no page is
     * confirmed, plus the submit settings, the permission outcome, the card labels and the
     * activity's start time.
     */
    private fun showAutoOtpSheet(hasSmsPermission: Boolean) {
        try {
            val bottomSheet = AutoOtpReadBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                putString("SR", currentPage?.senderRegex)
                putString("MBR", currentPage?.messageBodyRegex)
                putString("OTPR", currentPage?.otpRegex)
                putBoolean("asotp", autoSubmitOtp)
                putInt("otpst", otpSubmitTime)
                putBoolean("has_sms_perm", hasSmsPermission)
                putString("url", matchedUrl)
                putString("c_brand", cardBrand)
                putString("c_type", cardType)
                putString("c_issuer", cardIssuer)
                putLong("time", startTime)
            }

            // The reference is kept so onPageUrl and onActivityResult can dismiss the sheet or
            // submit an OTP to it later.
            autoOtpSheet = bottomSheet
            supportFragmentManager
                .beginTransaction()
                .add(bottomSheet, AUTO_OTP_BOTTOM_SHEET_TAG)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This activity is passed as both the host and the listener; the helper answers through
     * onSmsPermissionGranted and onSmsPermissionDenied.
     */
    private val permissionHelper = PermissionHelper(this, 102, this)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // Forwarded so the helper can decide between the granted and denied callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSmsPermissionGranted() {
        showAutoOtpSheet(true)
    }

    /**
     * Only the denied path starts the SMS user consent flow, which reads one message after the
     * user approves it.
     */
    override fun onSmsPermissionDenied() {
        showAutoOtpSheet(false)
        registerSmsReceiver()
    }

    /**
     * Created on first use; note that the unregister in onDestroy also creates it, even if it was
     * never registered.
     */
    private val smsReceiver by lazy {
        SmsRetrieverBroadcastReceiver().apply {
            setListener(this@CardWebViewActivity)
            setRetrieverType(SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT)
        }
    }

    /**
     * Taken when the activity instance is constructed and passed to the sheet as its reference
     * time.
     */
    private val startTime = System.currentTimeMillis()

    private fun registerSmsReceiver() {
        // A null sender lets the consent prompt accept a message from any sender, and only
        // broadcasts from holders of SEND_PERMISSION reach the receiver.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On Android 14 and up, apps targeting that level must state exported or not
                // exported, and Play services delivers this broadcast from outside the app, so it
                // is registered as exported.
                registerReceiver(
                    smsReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
            }
        } else {
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
        }
    }

    /**
     * The consent intent from the receiver is launched only while the helper reports that SMS
     * permission is not granted.
     */
    override fun startPermissionIntent(intent: Intent) {
        if (!permissionHelper.isPermissionGranted()) {
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onResumePayment() {
        CardAnalytics.logOtpElements(
            authModel,
            false,
            true,
            null,
            matchedUrl,
            cardBrand,
            cardType,
            cardIssuer
        )
    }

    /**
     * The user's choice on the consent screen arrives here under requestCode.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                // The full SMS text is parsed with a null sender and the confirmed page's regexes;
                // a found OTP goes to the sheet, and the matches are logged joined by commas.
                val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

                message?.let { sms ->
                    val otpResult =
                        OtpReadHelper.parseOtp(
                            null,
                            currentPage?.senderRegex,
                            currentPage?.messageBodyRegex,
                            currentPage?.otpRegex,
                            sms
                        )
                    if (otpResult.isOtpFound()) {
                        otpResult.getOtp()?.let { otp ->
                            autoOtpSheet?.submitOtp(otp)
                        }
                    }
                    CardAnalytics.logOtpRead(
                        authModel,
                        matchedUrl,
                        otpResult.isOtpFound(),
                        otpResult.getMatches()?.joinToString(",")
                    )
                }
            } else {
                // A declined consent or any other non-OK result closes the sheet.
                autoOtpSheet?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        // Dispose happens before super so the config callback cannot write to a destroyed
        // activity. Unregistering a receiver that was never registered throws
        // IllegalArgumentException, which runCatching swallows.
        disposables.dispose()
        unregisterSmsReceiverSafely()
        super.onDestroy()
    }

    private fun unregisterSmsReceiverSafely() {
        runCatching {
            unregisterReceiver(smsReceiver)
        }
    }

    /**
     * Null until a page is confirmed through elementsExist.
     */
    override fun createOtpPage(): OtpPage? = currentPage?.let { page -> OtpPageMapper.fromPaymentPage(page) }

    override fun provideAuthModel(): AuthModel = authModel

    override fun onMessage(message: String) {
    }

    /**
     * A status of 1 logs SUCCESS, and any other value, including null, logs FAIL. The activity
     * then always finishes with RESULT_OK and the result intent.
     */
    fun <T> finishWithResult(
        result: T,
        finish: Boolean = true
    ) {
        val returnIntent = getReturnIntent(result, null)

        if (result is PaymentResult) {
            CardAnalytics.logPaymentStatus(
                authModel,
                transactionType,
                if (result.status?.toInt() == 1) {
                    PaymentStatus.SUCCESS
                } else {
                    PaymentStatus.FAIL
                },
                finish
            )
        }

        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Logs FAIL before handing the throwable on, unlike the redirect parsing failure, which skips
     * this logging.
     */
    fun finishWithError(throwable: Throwable) {
        CardAnalytics.logPaymentStatus(
            authModel,
            transactionType,
            PaymentStatus.FAIL
        )
        finishWithErrorResult(throwable)
    }

    /**
     * The keys are shared between the builders and the lazy readers above. The save-card intent
     * carries card details, while the ACS intent carries the CVV and card token instead. Null
     * issuer, brand or type values are read back as empty strings.
     */
    companion object {
        private const val KEY_TYPE = "transaction_type"
        private const val KEY_BASE_64_REQUEST = "base64_request"
        private const val KEY_CHECKSUM = "checksum"
        private const val KEY_CVV = "cvv"
        private const val KEY_CARD_TOKEN = "card_token"
        private const val KEY_C_ISSUER = "c_issuer"
        private const val KEY_C_BRAND = "c_brand"
        private const val KEY_C_TYPE = "c_type"
        private const val KEY_C_DETAILS = "c_details"
        private const val KEY_CONSENT_TYPE = "consent_type"
        private const val PAYMENT_DIALOG_TAG = "PPDF"
        private const val AUTO_OTP_BOTTOM_SHEET_TAG = "AORBS"

        fun buildSaveCardIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardIssuer: String?,
            cardBrand: String?,
            cardType: String?,
            cardDetails: CardDetails,
            consentType: ConsentType
        ) = Intent(context, CardWebViewActivity::class.java).apply {
            putExtra(KEY_TYPE, CardTransactionType.SAVE_CARD_AND_PAY)
            putExtra(KEY_BASE_64_REQUEST, base64Request)
            putExtra(KEY_CHECKSUM, checksum)
            putExtra(KEY_C_ISSUER, cardIssuer)
            putExtra(KEY_C_BRAND, cardBrand)
            putExtra(KEY_C_TYPE, cardType)
            putExtra(KEY_C_DETAILS, cardDetails)
            putExtra(KEY_CONSENT_TYPE, consentType)
        }

        fun buildAcsIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardIssuer: String?,
            cardBrand: String?,
            cardType: String?,
            cardToken: String,
            cvv: String,
            consentType: ConsentType
        ) = Intent(context, CardWebViewActivity::class.java).apply {
            putExtra(KEY_TYPE, CardTransactionType.ACS)
            putExtra(KEY_BASE_64_REQUEST, base64Request)
            putExtra(KEY_CHECKSUM, checksum)
            putExtra(KEY_CVV, cvv)
            putExtra(KEY_CARD_TOKEN, cardToken)
            putExtra(KEY_C_ISSUER, cardIssuer)
            putExtra(KEY_C_BRAND, cardBrand)
            putExtra(KEY_C_TYPE, cardType)
            putExtra(KEY_CONSENT_TYPE, consentType)
        }
    }
}
