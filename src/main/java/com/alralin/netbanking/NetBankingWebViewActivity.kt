/*
 * Hosts a bank's net banking payment page in a web view and helps the customer log in and enter
 * the OTP, using per-bank page rules fetched from a backend. onCreate installs the JsBridge and
 * then starts two parallel requests: one for the configuration (page rules and OTP settings) and
 * one that returns the URL loaded into the web view. After each page load, PageClient matches the
 * URL against the configured pages and injects scripts whose answers come back through JsBridge on
 * a non-UI thread, which is why shared fields are volatile and UI work is posted with
 * runOnUiThread. A confirmed login page gets its fields wired to native panels and a remembered
 * customer id. A confirmed OTP page leads to the SMS permission request and an
 * AutoOtpReadBottomSheet, with the SMS User Consent flow started when permission is denied. The
 * activity finishes with a result when a page of the opened origin calls onPaymentComplete, or
 * with an error when starting the payment fails.
 */
package com.alralin.netbanking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.graphql.api.GetNetBankingConfigQuery.NetBankingPaymentPage
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import core.NetBankingWebViewBase as BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import core.InternalApi
import core.LoginScripts
import core.NetBankingAnalytics
import core.NetBankingPageHelper
import core.NetBankingRepository
import core.OtpEventLogger
import core.OtpReadConfig
import core.OtpReadHost
import core.PaymentHost
import core.SmsPermissionHelper
import core.toOtpReadConfig
import java.security.MessageDigest
import java.util.regex.Pattern
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import o.RememberCheckedChangeListener

/**
 * Implements the SMS permission, SMS receiver, OTP host and payment host callbacks itself, so the
 * helper and the receiver below are both given this activity as their listener.
 */
internal class NetBankingWebViewActivity : BaseWebViewActivity(),
    SmsPermissionHelper.Listener,
    SmsRetrieverBroadcastReceiver.Listener,
    OtpReadHost,
    PaymentHost {

    /**
     * Launch extras written by createIntent; a missing extra reads as an empty string, and an
     * empty bank code makes loadNetBankingConfig finish the activity without loading anything.
     */
    private val base64Request by lazy { intent.extras?.getString("base64_request") ?: "" }
    private val checksum by lazy { intent.extras?.getString("checksum") ?: "" }
    private val bankCode by lazy { intent.extras?.getString("bank_code") ?: "" }
    /**
     * Decoded from base64Request on first use, which happens in fetchConfig right after onCreate.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Built lazily in consent mode and registered only by registerSmsReceiver, which runs only
     * after SMS permission is denied.
     */
    private val smsReceiver: SmsRetrieverBroadcastReceiver by lazy {
        SmsRetrieverBroadcastReceiver().apply {
            setListener(this@NetBankingWebViewActivity)
            setType(SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT)
        }
    }

    /**
     * Holds the config request so onDestroy can cancel it before its callbacks touch a destroyed
     * activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created with this activity as both host and listener, together with the request code it
     * uses; permission results reach it through onRequestPermissionsResult.
     */
    private val permissionHelper = SmsPermissionHelper(this, 102, this)

    /**
     * Taken when the activity object is constructed and passed to the OTP sheet as its start time.
     */
    private var startTime : Long = System.currentTimeMillis()

    override val paymentType: String = "NetBanking"
    override val isSmsAutoFillEnabled = true
    override fun isFullScreen(): Boolean = false

    /**
     * Defaults used until the config response overwrites them; showOtpSheet forwards whatever
     * values are current when it runs.
     */
    private var autoSubmitOtp = false
    private var otpSubmitTimeInSeconds = 5
    private val preferenceStorage by lazy {
        SharedPreferencesStorage(this)
    }

    /**
     * Null until fetchConfig succeeds; every page-matching path reads it and does nothing while it
     * is null, so pages that finish before the config arrives are not scanned.
     */
    private var configData: GetNetBankingConfigQuery.Data? = null

    // The page that the payment service opened; only pages of its origin may report the result
    @Volatile
    private var paymentUrl: String? = null

    /**
     * Ties the consent screen launched in onConsentIntent to its result in onActivityResult.
     */
    private val smsConsentRequestCode = 1393

    /**
     * Tags handed to the injected scripts and compared in the JsBridge callbacks to tell which
     * field changed or which button was clicked; both sides must use the same strings.
     */
    private val customerIdTag = "CUSTOMER_ID_INPUT"
    private val passwordTag = "PASSWORD_INPUT"
    private val submitTag = "SUBMIT"

    /**
     * PageClient drives page matching after each load; ProgressChromeClient drives the progress
     * indicator.
     */
    override fun createWebViewClient(): WebViewClient {
        return PageClient()
    }

    override fun createWebChromeClient(): WebChromeClient {
        return ProgressChromeClient()
    }

    override val currentAuthModel: AuthModel
        get() = authModel

    /**
     * OTP rules of the page whose elements were confirmed, or null before elementsExist has
     * accepted one.
     */
    override val configPage: OtpReadConfig?
        get() = otpPage?.toOtpReadConfig()

    override fun onMessage(message: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bridge name must match what the injected scripts call; it is added before any page
        // loads, so the first page already sees it.
        findWebView().addJavascriptInterface(JsBridge(), "JSInterface")
        loadNetBankingConfig()
    }

    private fun loadNetBankingConfig() {
        // The config request and the payment page load run in parallel, so a page may finish
        // loading before configData is set.
        if (!TextUtils.isEmpty(bankCode)) {
            fetchConfig()
            loadPaymentPage()
        }else{
            finish()
        }
    }

    private fun fetchConfig(){
        OtpEventLogger.logEvent(authModel, "OtpCaptureStart")
        // On failure the error handler does nothing, configData stays null, and the login and OTP
        // assists never run for this session.
        disposables.add(InternalApi.create()
            .getNetBankingConfig(
                authModel.merchantKey,
                authModel.accountKey,
                checksum,
                base64Request,
                authModel.customer.id
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Runs on the main thread before configData is assigned, so the OTP settings are
                // already in place whenever the config counts as loaded.
                autoSubmitOtp = it.netBankingConfig.autoSubmitOTP
                otpSubmitTimeInSeconds = it.netBankingConfig.otpSubmitTimeInSeconds
            }
            .subscribe({
                configData = it
            }, {

            }))
    }

    /**
     * Active only once loginElementsExist has set loginPage; a URL that matches the page's
     * checkpoint pattern is taken as a completed login and may save the customer id.
     */
    private fun checkCheckpointPage(url: String) {
        loginPage?.let {
            Pattern.compile(it.checkpointPageUrlRegex ?: "").matcher(url).run {
                if (find()) {
                    onLoginCheckpointReached()
                }
            }
        }
    }

    /**
     * Latest sheet shown by showOtpSheet; kept so SMS results and URL changes can submit to it or
     * dismiss it.
     */
    private var otpSheet: AutoOtpReadBottomSheet? = null
    /**
     * Set only by elementsExist after all OTP elements were found; it then drives the URL checks
     * in onPageUrlChanged and the regexes given to the sheet and the SMS parser.
     */
    @Volatile
    private var otpPage: NetBankingPaymentPage? = null

    /**
     * Set by loginElementsExist once a login page's three elements are confirmed; read by
     * onSubmitClicked and the checkpoint check.
     */
    @Volatile
    private var loginPage: NetBankingPaymentPage? = null
    /**
     * Latest values typed into the web page, reported through onInputFieldTextChanged from a
     * bridge thread, hence volatile.
     */
    @Volatile
    private var customerIdValue: String? = null
    @Volatile
    private var passwordValue: String? = null
    /**
     * Starts true, so a customer id is remembered at the checkpoint unless the user unticks the
     * box.
     */
    private var rememberChecked: Boolean = true
    private var passwordVisible: Boolean = false

    /**
     * Looks up a non-OTP page rule for the URL. With no match, both native panels are hidden;
     * otherwise the page and URL are recorded and a script checks the page for its login elements,
     * answering through loginElementsExist.
     */
    fun submitLoginPage(url: String) {
        val pages = configData?.netBankingConfig?.netBankingPaymentPages ?: return
        val page = NetBankingPageHelper.findPage(pages, url, false)
        if (page == null) {
            showCustomerIdPanel(false)
            showPasswordPanel(false)
            return
        }

        // Kept only as pending here; loginPage is promoted from it after the elements are
        // confirmed to exist.
        matchedLoginPage = page
        matchedUrl = url
        runScript(LoginScripts.loginElementsScript(page.customerIdInputField ?: "",page.passwordInputField ?: "",page.loginButton ?: ""))

    }

    // Fills the OTP on a known OTP page, otherwise re-scans the URL or closes the OTP sheet.
    fun onPageUrlChanged(url: String) {
        // Example: with otpPage set, a URL matching otpUrlRegex with a non-null otpInputField
        // fills the field and stops, and with a null field it falls through to matchOtpPage. A
        // non-matching URL is rescanned unless disableURLScan is true; then an open sheet is
        // dismissed, and with no sheet the URL is rescanned anyway.
        otpPage?.let {
            Pattern.compile(it.otpUrlRegex ?: "").matcher(url).run {
                if (find()) {
                    it.otpInputField?.run {
                        fillOtpField(this)
                        return
                    }
                } else if (otpPage?.disableURLScan != true) {
                    matchOtpPage(url)
                    return
                } else {
                    otpSheet?.run {
                        dismissAllowingStateLoss()
                        return
                    }
                }
            }
        }

        matchOtpPage(url)
    }

    /**
     * Finds an OTP page rule for the URL and injects a script that checks for the input, the
     * submit button and the resend link, reporting through elementsExist; until then the page is
     * only pending in matchedOtpPage.
     */
    private fun matchOtpPage(url: String) {
        val pages = configData?.netBankingConfig?.netBankingPaymentPages ?: return
        val page = NetBankingPageHelper.findPage(pages, url, true) ?: return

        // Recorded for the OTP status and SMS logs and for the sheet's arguments.
        currentUrl = url
        matchedOtpPage = page
        runScript(
            NetBankingPageHelper.otpElementsScript(
                page.showResendButton,
                page.otpInputField ?: "",
                page.otpSubmitButton ?: "",
                page.otpResendLink
            )
        )
    }

    /**
     * Empties the native passwordBinding.passwordInput, which onInputFieldTextChanged fills from
     * the page.
     */
    private fun clearOtpField() {
        passwordBinding.passwordInput.setText("")
    }

    /**
     * Pending results of the latest matching, written on the main thread and read from bridge
     * callbacks.
     */
    @Volatile
    private var matchedOtpPage: NetBankingPaymentPage? = null
    @Volatile
    private var currentUrl: String? = null
    @Volatile
    private var matchedUrl: String? = null
    @Volatile
    private var matchedLoginPage: NetBankingPaymentPage? = null

    inner class PageClient : WebViewClient() {

        /**
         * Login assist runs before OTP assist, and each runs only when its flag in the loaded
         * config is true; a null config counts as false.
         */
        override fun onPageFinished(view: WebView, url: String) {
            if(configData?.netBankingConfig?.loginAssist ?: false) {
                submitLoginPage(url)
                checkCheckpointPage(url)
            }
            if(configData?.netBankingConfig?.autoReadOTP ?: false) {
                onPageUrlChanged(url)
            }
        }

        /**
         * Stops the load on any certificate error instead of proceeding.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }

        /**
         * Returning false lets the web view load every navigation itself, so each page still
         * reaches onPageFinished.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }
    }

    /**
     * Page scripts call these methods on a web view thread rather than the main thread, so
     * anything that touches views or finishes the activity is posted with runOnUiThread.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun onInputFocus() {
            findWebView().setPasswordMode()
        }

        // Ends the page with the reported result, when the page showing is of the origin that the
        // payment service opened; a call from any other page is ignored. The check runs on the
        // main thread, where the web view's URL may be read.
        @JavascriptInterface
        fun onPaymentComplete(data: String?) {
            runOnUiThread {
                if (!isSameOrigin(findWebView().url, paymentUrl)) return@runOnUiThread
                // A null payload, or one Gson cannot parse into PaymentResult, finishes with an
                // unknown error result.
                try {
                    if (data != null) {
                        finishWithCompleteResult(
                            Gson().fromJson<PaymentResult>(
                                data,
                                PaymentResult::class.java
                            )
                        )
                    } else {
                        finishWithErrorResult(ErrorResult.unknown())
                    }
                } catch (e: Exception) {
                    finishWithErrorResult(ErrorResult.unknown())
                }
            }
        }

        @JavascriptInterface
        fun elementsExist(inputTextExist: String, submitButtonExist: String, resendLinkExist: String) {
            val isInputMissing = inputTextExist != "true"
            val isSubmitMissing = submitButtonExist != "true"
            val isResendMissing = resendLinkExist != "true"

            var missingElements: String? = null

            if (isInputMissing) {
                missingElements = "inputText"
            }
            if (isSubmitMissing) {
                missingElements = if (missingElements != null) "$missingElements,submitButton" else "submitButton"
            }
            if (isResendMissing) {
                missingElements = if (missingElements != null) "$missingElements,resendLink" else "resendLink"
            }

            if (missingElements == null) {
                // Promoted only after every element is present, so the sheet and SMS parsing use
                // the rules of a page whose fields were confirmed.
                otpPage = matchedOtpPage
                permissionHelper.requestPermission()
            } else {
                runOnUiThread {
                    OtpEventLogger.logOtpStatus(authModel, false, false, missingElements, currentUrl)
                }
            }
        }


        @JavascriptInterface
        fun loginElementsExist(customerIdInputFieldExist: String, passwordInputFieldExist: String, submitButtonExist: String) {
            val isIdInputMissing = customerIdInputFieldExist != "true"
            val isPasswordInputMissing = passwordInputFieldExist != "true"
            val isSubmitMissing = submitButtonExist != "true"

            var missingElements: String? = null

            if (isIdInputMissing) {
                missingElements = "customerIdInputField"
            }
            if (isPasswordInputMissing) {
                missingElements = if (missingElements != null) "$missingElements,submitButton" else "passwordInputField"
            }
            if (isSubmitMissing) {
                missingElements = if (missingElements != null) "$missingElements,resendLink" else "submitButton"
            }

            if (missingElements == null) {
                loginPage = matchedLoginPage
                runOnUiThread {
                    NetBankingAnalytics.logLoginElements(
                        authModel, true, findWebView().url ?: "", bankCode,
                        isSubmitMissing, isPasswordInputMissing, isIdInputMissing
                    )
                    onSubmitClicked()
                }
            } else {
                runOnUiThread {
                    showCustomerIdPanel(false)
                    showPasswordPanel(false)
                    NetBankingAnalytics.logLoginElements(
                        authModel, false, findWebView().url ?: "", bankCode,
                        isSubmitMissing, isPasswordInputMissing, isIdInputMissing
                    )
                }
            }
        }

        @JavascriptInterface
        fun onCustomerIdInputFieldFocused() {
            runOnUiThread {
                NetBankingAnalytics.logCustomerIdFocused(authModel, bankCode, customerIdValue != null)
                showCustomerIdPanel(true)
            }
        }

        @JavascriptInterface
        fun onPasswordInputFieldFocused() {
            runOnUiThread {
                NetBankingAnalytics.logPasswordFocused(authModel, bankCode)
                showPasswordPanel(true)
            }
        }

        @JavascriptInterface
        fun onInputFieldTextChanged(value: String, tag: String) {
            // The customer id is only stored; the password is also copied into the native password
            // input so the panel shows what the page holds. Other tags are ignored.
            if(tag == customerIdTag){
                customerIdValue = value
            }else if(tag == passwordTag) {
                passwordValue = value
                runOnUiThread {
                    passwordBinding.passwordInput.setText(value)
                }
            }
        }

        @JavascriptInterface
        fun onWebPageButtonClicked(tag: String){
            // A click on the page's own login button clears the native password input.
            if(tag == submitTag){
                NetBankingAnalytics.logWebSubmitClicked(authModel, bankCode, rememberChecked)
                runOnUiThread {
                    clearOtpField()
                }
            }
        }

    }

    /**
     * Runs once the login elements are confirmed. It focuses the page's customer id field,
     * attaches text-change and click scripts so the page reports back through
     * onInputFieldTextChanged and onWebPageButtonClicked, and wires the native panel buttons to
     * drive the page.
     */
    private fun onSubmitClicked() {
        loginPage?.customerIdInputField?.run {
            fillField(this)
            runScript(LoginScripts.textChangeScript(this,customerIdTag))
            // Looks up the id saved at an earlier checkpoint for the same merchant, account,
            // customer and bank; when found, it is written into the page and focus moves on to the
            // password field.
            val customerIdValue = preferenceStorage.get(getSmsKey())
            if (customerIdValue != null) {
                this@NetBankingWebViewActivity.customerIdValue = customerIdValue
                runScript(LoginScripts.setValueScript(this,customerIdValue))
                loginPage?.passwordInputField?.run {
                    fillField(this)
                }
            }
            showKeyboard()
            showCustomerIdPanel(true)
        }

        loginPage?.passwordInputField?.run {
            runScript(LoginScripts.textChangeScript(this,passwordTag))
        }

        loginPage?.loginButton?.run {
            runScript(LoginScripts.clickListenerScript(this,submitTag))
        }

        // Next only moves focus to the page's password field and logs the remember state; it
        // writes nothing itself.
        customerIdBinding.nextButton.setOnClickListener {
            loginPage?.passwordInputField?.run {
                fillField(this)
                NetBankingAnalytics.logCustomerIdAction(
                    authModel, bankCode, customerIdBinding.rememberCheckBox.isChecked, true
                )
            }
        }
        customerIdBinding.rememberCheckBox.setOnCheckedChangeListener(RememberCheckedChangeListener(this))
        // The page's login button is clicked only when clickLoginButton sees both values
        // non-blank; the action is logged either way.
        passwordBinding.loginButton.setOnClickListener {
            loginPage?.loginButton?.run {
                clickLoginButton(this)
            }
            NetBankingAnalytics.logPasswordAction(authModel, bankCode, false, true)
        }
        // Each click flips passwordVisible and swaps both the icon and the native input type, so
        // the next click reverses it.
        passwordBinding.visibilityToggle.setOnClickListener {
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                passwordBinding.visibilityToggle.setImageResource(com.alralin.commons.R.drawable.ic_visibility_off_gray_24)
                passwordBinding.passwordInput.inputType = 1
            } else {
                passwordBinding.visibilityToggle.setImageResource(com.alralin.commons.R.drawable.ic_visibility_gray_24)
                passwordBinding.passwordInput.inputType = 129
            }
            NetBankingAnalytics.logPasswordAction(authModel, bankCode, passwordVisible, false)
        }
    }

    /**
     * Stores the checkbox state that decides whether onLoginCheckpointReached saves the customer
     * id.
     */
    fun onRememberChecked(isChecked: Boolean) {
        rememberChecked = isChecked
        NetBankingAnalytics.logCustomerIdAction(authModel, bankCode, rememberChecked, false)
    }

    /**
     * Both values come from the page's own fields through onInputFieldTextChanged, so typing in
     * the page is what enables the click.
     */
    private fun clickLoginButton(selector: String) {
        if (!customerIdValue.isNullOrBlank() && !passwordValue.isNullOrBlank()) {
            runScript(LoginScripts.clickScript(selector))
        }
    }

    /**
     * Saves the id under getSmsKey only when remember is on and an id was reported; a later
     * session reads it back in onSubmitClicked.
     */
    private fun onLoginCheckpointReached() {
        if (rememberChecked) {
            customerIdValue?.let {
                preferenceStorage.set(getSmsKey(), it)
            }
        }
        NetBankingAnalytics.logLoginCheckpoint(authModel, bankCode, true)
    }

    // Storage key for the remembered customer id: MD5 of merchant, account, customer and bank.
    private fun getSmsKey(): String {
        // The same four inputs always give the same key, so the id saved at the checkpoint is
        // found again on a later visit for that merchant, account, customer and bank.
        val keyBytes = "${authModel.merchantKey}_${authModel.accountKey}_${authModel.customer.id}_$bankCode".toByteArray()
        val digest = MessageDigest.getInstance("MD5").digest(keyBytes)
        return String(digest)
    }

    private fun fillOtpField(selector: String) {
        runScript(NetBankingPageHelper.fillOtpScript(selector))
    }

    private fun fillField(selector: String) {
        runScript(LoginScripts.focusScript(selector))
    }

    /**
     * Loading shows the progress indicator; a complete response with a non-empty URL loads it, an
     * empty one leaves the web view blank, and an error finishes with an error result.
     */
    private fun loadPaymentPage() {
        NetBankingRepository.initiatePayment(base64Request, checksum, bankCode, object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                if (response is Response.Complete) {
                    hideProgress()
                    if (!TextUtils.isEmpty(response.data as CharSequence?)) {
                        // paymentUrl is set before the load begins, so the origin is known by the
                        // time the page can call onPaymentComplete.
                        findWebView().loadUrl((response.data as String).also { paymentUrl = it })
                    }
                } else if (response is Response.Error) {
                    hideProgress()
                    handleError(response.throwable)
                } else if (response == Response.Loading) {
                    showProgress()
                }
            }
        })
    }

    fun handleError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    /**
     * Back never closes the activity directly; it shows exitDialog instead.
     */
    override fun onBackPressed() {
        exitDialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result on to the helper, which was built with this activity as its listener.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Both outcomes open the sheet and pass on whether permission was granted; only a denial also
     * starts the SMS User Consent receiver.
     */
    override fun onPermissionGranted() = showOtpSheet(true)

    override fun onPermissionDenied() {
        showOtpSheet(false)
        registerSmsReceiver()
    }

    /**
     * Each call creates a new sheet and replaces otpSheet; the regexes come from otpPage and the
     * settings from the loaded config. commitAllowingStateLoss lets the sheet be added even after
     * the activity state was saved, and any failure is only printed.
     */
    private fun showOtpSheet(hasSmsPermission: Boolean) {
        try {
            AutoOtpReadBottomSheet().run {
                arguments = Bundle().apply {
                    putString("SR", otpPage?.otpSenderRegex)
                    putString("MBR", otpPage?.messageBodyRegex)
                    putString("OTPR", otpPage?.otpRegex)
                    putBoolean("asotp", autoSubmitOtp)
                    putInt("otpst", otpSubmitTimeInSeconds)
                    putBoolean("has_sms_perm", hasSmsPermission)
                    putString("url", currentUrl)
                    putLong("time", startTime)
                }
                otpSheet = this
                supportFragmentManager.beginTransaction().add(this, "AORBS")
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The extra keys match the lazy properties at the top, which read them back.
         */
        fun createIntent(context: Context, base64Request: String, checksum: String, bankCode: String) : Intent {
            return Intent(context, NetBankingWebViewActivity::class.java).apply {
                    putExtra("base64_request", base64Request)
                    putExtra("checksum", checksum)
                    putExtra("bank_code", bankCode)
                }
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Any progress below 100 shows the indicator, so each navigation shows it until its
            // load completes.
            if (newProgress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }
    }

    private fun registerSmsReceiver() {
        // A null sender lets the SMS User Consent API accept a message from any sender. On Android
        // 14 and later, apps that target it must say whether a runtime receiver is exported; this
        // one receives broadcasts from Google Play services guarded by SEND_PERMISSION, hence the
        // exported flag.
        SmsRetriever.getClient(this).startSmsUserConsent(null)

        if (Build.VERSION.SDK_INT >= 34 && applicationInfo.targetSdkVersion >= 34) {
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun onConsentIntent(intent: Intent) {
        // The consent screen is launched only while SMS permission is not granted; its result
        // comes back in onActivityResult.
        if (!permissionHelper.isPermissionGranted()) {
            startActivityForResult(intent, smsConsentRequestCode)
        }
    }

    override fun onTimeout() {
        // Logs the OTP status with the timeout flag set and no missing elements.
        OtpEventLogger.logOtpStatus(authModel, false, true, null, currentUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The SMS text is parsed with the current otpPage regexes; a found code goes to the sheet
        // and the parse is logged, while a message without an OTP is neither submitted nor logged.
        // A declined consent dismisses the sheet.
        if (requestCode == smsConsentRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let {
                    NetBankingPageHelper.parseOtp(null, otpPage?.otpSenderRegex,
                        otpPage?.messageBodyRegex,
                        otpPage?.otpRegex, it
                    ).run {
                        if (isOtpFound) {
                            otp?.let { code ->
                                otpSheet?.submitOtp(code)
                            }
                            OtpEventLogger.logSmsParsed(
                                authModel,
                                currentUrl,
                                isOtpFound,
                                matchedPatterns?.joinToString(",")
                            )
                        }
                    }
                }
            } else {
                otpSheet?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        // Disposing first stops the config callbacks. runCatching covers a receiver that was never
        // registered, which is the case whenever permission was not denied, because unregistering
        // an unknown receiver throws.
        disposables.dispose()
        unregisterSmsReceiver()
        super.onDestroy()
    }

    private fun unregisterSmsReceiver() {
        kotlin.runCatching { unregisterReceiver(smsReceiver) }
    }

}
