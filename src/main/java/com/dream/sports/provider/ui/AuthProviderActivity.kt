/*
 * Runs a login handshake inside an activity and hands the outcome back to the caller as a result
 * bundle. onCreate checks the process name against a whitelist, then reads the redirect URI and
 * api key from the intent, binds the views and sets up the plugin framework. Setup ends by
 * observing the view model's LoginState and calling login. Each state either finishes the activity
 * or loads a consent page in a WebView, whose script reports back through AuthJsBridge.
 * consentPending is shared by the retry button and the WebView callbacks, and finishWithResult is
 * the only exit path.
 */
package com.dream.sports.provider.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import com.dream.sports.provider.AuthActivityResult
import com.dream.sports.provider.R
import com.dream.sports.provider.ServerAPIError
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.android.material.appbar.AppBarLayout
import common.ApiKeyConfig
import common.AuthProviderPlugin
import common.AuthViewModel
import o.CustomAttribute
import common.HostWhitelist
import common.LoginState
import app.HttpConfig as NetworkConfig
import common.PluginConfig
import app.AuthProviderConfig as PluginSettings
import common.Plugger
import common.PluggerConfig
import common.RetryBackoff
import common.RetryConfig
import app.TimeoutConfig

class AuthProviderActivity : AppCompatActivity() {

    /**
     * The lateinit views here are assigned only in bindViews, which runs only after the host and
     * redirect checks pass; reading them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var retryButton: AppCompatButton
    lateinit var loaderGroup: Group
    lateinit var webViewGroup: Group
    lateinit var genericErrorGroup: Group
    lateinit var webView: WebView
    /**
     * Assigned in initPlugger; loadConsentPage calls it, so the consent page can only load after
     * initPlugger has got past the ViewModelProvider call.
     */
    lateinit var viewModel: AuthViewModel
    private var redirectUri: String = ""
    /**
     * Last data string sent by the page with a failing or unknown status; it is returned later
     * when the user dismisses or taps the error button.
     */
    private var resultData: String = ""
    /**
     * Filled with a string template, so when the redirect URI has no preAuthSessionId parameter
     * the value becomes the text "null" rather than staying empty.
     */
    private var preAuthSessionId: String = ""
    /**
     * Read only when Plugger is being initialised for the first time, so a key passed to a later
     * launch has no effect once Plugger is enabled.
     */
    private var apiKey: String = ""

    lateinit var toolbarLayout: AppBarLayout
    /**
     * Set to true when the consent page itself fails to load and back to false by the retry
     * button; onPageFinished reads it to decide between the error screen and the page.
     */
    var consentPending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing zero for both animations before super suppresses the opening transition, and
        // finishWithResult does the same when the activity closes.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_layout)
        // checkHost returns true only after it has already finished the activity, so all further
        // setup is skipped in that case.
        if (!checkHost()) {
            parseIntent(intent)
            // parseIntent must run first because redirectUri starts empty; with no redirect_uri
            // extra, validateRedirect finishes with REDIRECT_URI_EMPTY.
            validateRedirect()
        }
    }

    /**
     * super is not called, so back never just closes the activity; it always sets LOGIN_DISMISSED,
     * passing along any data held from the last failing bridge message.
     */
    override fun onBackPressed() {
        finishWithResult("LOGIN_DISMISSED", -1, "", resultData)
    }

    private fun checkHost(): Boolean {
        // The return value is inverted: false means the process name is whitelisted and setup
        // continues, and true means the activity has already finished with NON_WHITELISTED_HOST.
        if (HostWhitelist.getHosts().contains(getProcessName())) {
            return false
        } else {
            finishWithResult("SOMETHING_WENT_WRONG", -1, "NON_WHITELISTED_HOST", "")
            return true
        }
    }


    private fun validateRedirect() {
        if(redirectUri.isEmpty()){
            finishWithResult("SOMETHING_WENT_WRONG", -1, "REDIRECT_URI_EMPTY", "")

        }else{
            // Views are bound before initPlugger because the login observer may call
            // loadConsentPage, which uses webView and the view groups.
            bindViews()
            // Derives preAuthSessionId from redirectUri again, using the same rule as parseIntent.
            parsePreAuthSession()

            try {
                // Any exception while setting up the plugin or view model is only printed; the
                // activity then stays on the loader with no result set until the user backs out.
                initPlugger()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun parseIntent(intent: Intent) {
        val bundle = intent.extras
        // A missing extras bundle or key leaves redirectUri empty, and validateRedirect turns that
        // into a finish.
        redirectUri = bundle?.getString("redirect_uri") ?: ""
        apiKey = bundle?.getString("apiKey") ?: "default-api-key"

        // This local value shadows the field; it is parsed only to read the preAuthSessionId query
        // parameter, so a query of preAuthSessionId=abc gives "abc".
        val redirectUri = Uri.parse(redirectUri)
        preAuthSessionId = "${redirectUri.getQueryParameter("preAuthSessionId")}"
    }

    private fun parsePreAuthSession() {
        val redirectUri = Uri.parse(redirectUri)
        preAuthSessionId = "${redirectUri.getQueryParameter("preAuthSessionId")}"
    }

    private fun bindViews() {
        // The toolbar back arrow returns the same result as the system back button.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finishWithResult("LOGIN_DISMISSED", -1, "", resultData)
        }
        retryButton = findViewById(R.id.retryGeneric)
        webView = findViewById(R.id.webView)
        webViewGroup = findViewById(R.id.webViewGroup)
        loaderGroup = findViewById(R.id.loaderGroup)
        genericErrorGroup = findViewById(R.id.genericErrorGroup)
        toolbarLayout = findViewById(R.id.toolbar_layout)

        // Retries loading the consent page when the button shows the retry text, otherwise gives up
        retryButton.setOnClickListener {
            // The button text decides what it does. The offline branch of loadConsentPage sets it
            // to the retry string, and any other text ends the activity. consentPending is cleared
            // first so that the next onPageFinished shows the page unless a new error arrives.
            if (retryButton.text.toString() == getString(R.string.retry)) {
                consentPending = false
                loaderGroup.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE
                webViewGroup.visibility = View.GONE
                loadConsentPage()
            } else {
                finishWithResult("SOMETHING_WENT_WRONG", -1, "", resultData)
            }
        }
        // Starting state: the loader is shown, and the web view and error screen stay hidden until
        // the first LoginState arrives.
        toolbarLayout.visibility = View.VISIBLE
        webViewGroup.visibility = View.GONE
        loaderGroup.visibility = View.VISIBLE
        genericErrorGroup.visibility = View.GONE
    }

    private fun initPlugger() {
        // The same networkConfig goes into both the plugin settings and, on first initialisation,
        // PluggerConfig, so both use one set of timeout and retry values.
        val networkConfig = NetworkConfig(
            baseUrl = "https://auth.sportsapp.example/",
            enableLogging = false,
            duration = 1 * 1000L,
            timeoutConfig = TimeoutConfig(20 * 1000L, true),
            retryConfig = RetryConfig(
                3,
                RetryBackoff(
                    interval = 5 * 1000L,
                    retryPolicy = RetryPolicy.LINEAR
                )
            )
        )
        val pluginConfig = PluginConfig(
            ::AuthProviderPlugin,
            Plugins.AUTH_PROVIDER.pluginName,
            PluginSettings.Builder(true)
                .httpConfig(networkConfig)
                .build()
        )

        // Plugger state outlives this activity, so only the first launch initialises it with the
        // api key; later launches only register the plugin again.
        if (!Plugger.isEnabled()){
            val apiKeyConfig = ApiKeyConfig(apiKey)
            val adapter = arrayListOf(pluginConfig)
            val pluggerConfig = PluggerConfig(networkConfig, adapter, apiKeyConfig)
            Plugger.initialize(pluggerConfig, this)
            Plugger.registerPlugin(pluginConfig)
        }else{
            Plugger.registerPlugin(pluginConfig)
        }

        // The cast assumes the plugin registered under AUTH_PROVIDER is an AuthProviderPlugin; a
        // ClassCastException here is caught in validateRedirect.
        val factory =
            (Plugger.getPlugin(Plugins.AUTH_PROVIDER) as AuthProviderPlugin).getViewModelFactory()
        // Scoped to this activity through ViewModelProvider, so the same AuthViewModel instance is
        // returned for this activity's store.
        viewModel = ViewModelProvider(this, factory)[AuthViewModel::class.java]

        // Tied to the activity lifecycle; every LoginState it emits goes to handleLoginResult.
        viewModel.loginResult.observe(this) {
            handleLoginResult(it)
        }

        viewModel.login(preAuthSessionId)
    }

    private fun handleLoginResult(loginResult: LoginState?) {
        try {
            // Each branch casts loginResult.error to the type that state carries. A null or
            // mismatched error throws and is caught below, which reports SOMETHING_WENT_WRONG with
            // OPEN_LOGIN_FLOW data. A null loginResult falls through to the else branch.
            when (loginResult?.result) {
                // This is the only state that keeps the activity open, by moving on to the consent
                // page.
                LoginResult.ERROR_CONSENT_REQUIRED -> {
                    loadConsentPage()
                }

                LoginResult.ERROR_USER_LOGGED_OUT -> {
                    val apiError = loginResult.error as ServerAPIError
                    finishWithResult(
                        status = "LOGGED_OUT",
                        errorCode = apiError.errorInfo.code,
                        errorCause = apiError.errorInfo.message,
                        data = ""
                    )
                }

                LoginResult.MARK_CONSENT_SUCCESS -> {
                    // Here the error field holds a URL string, and the auth code is its code query
                    // parameter; for example, ?code=xyz yields "xyz". A missing code makes !!
                    // throw, and the catch below handles it.
                    val value = loginResult.error as String
                    val authCode = Uri.parse(value).getQueryParameter("code")!!
                    finishWithResult("LOGIN_SUCCESS", -1, "", authCode)
                }

                LoginResult.ERROR_INVALID_INPUT,
                LoginResult.MARK_CONSENT_ERROR,
                LoginResult.CHECK_SESSION_ERROR -> {
                    val invalidInput = loginResult.error as ServerAPIError
                    finishWithResult(
                        status = "SOMETHING_WENT_WRONG",
                        errorCode = invalidInput.errorInfo.code,
                        errorCause = invalidInput.errorInfo.message,
                        data = ""
                    )
                }

                // For exception states the data field asks the caller to open its login flow, and
                // a throwable with no message falls back to the fixed cause text.
                LoginResult.MARK_CONSENT_EXCEPTION,
                LoginResult.EXCEPTION_COROUTINE,
                LoginResult.CHECK_SESSION_EXCEPTION -> {
                    val throwable = loginResult.error as Throwable
                    finishWithResult(
                        status = "SOMETHING_WENT_WRONG",
                        errorCode = -1,
                        errorCause = throwable.localizedMessage
                            ?: "BUNDLE_RESULT_GENERIC_FAIL",
                        data = "OPEN_LOGIN_FLOW"
                    )
                }

                LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE -> {
                    finishWithResult(
                        "SOMETHING_WENT_WRONG", -1,
                        errorCause = LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE.string,
                        data = ""
                    )
                }

                LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE -> {
                    finishWithResult(
                        "SOMETHING_WENT_WRONG", -1,
                        errorCause = LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE.string,
                        data = ""
                    )
                }

                else -> {
                    // Any other state, including a null LoginState, finishes with no cause and
                    // OPEN_LOGIN_FLOW as data.
                    finishWithResult("SOMETHING_WENT_WRONG", -1, "", "OPEN_LOGIN_FLOW")
                }

            }
        } catch (e: Exception) {
            // Catches cast failures and the !! on the auth code, so no LoginState can crash the
            // activity here.
            finishWithResult(
                status = "SOMETHING_WENT_WRONG",
                errorCode = -1,
                errorCause = e.localizedMessage ?: "",
                data = "OPEN_LOGIN_FLOW"
            )
        }
    }

    private fun loadConsentPage() {
        // When offline, the page is never requested; the error screen is shown instead, and the
        // retry text set there routes the retry button back into this method.
        if (viewModel.isNetworkConnected()) {
            // JavaScript must be on for the page to reach the bridge, and LOAD_NO_CACHE makes
            // every retry fetch the page fresh.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.webViewClient = AuthWebViewClient()
            webView.webChromeClient = ConsoleChromeClient()

            // Exposes postMessage to the page's script under this name; every retry registers the
            // bridge again under the same name.
            webView.addJavascriptInterface(AuthJsBridge(), "DreamAuthJSBridge")

            val redirectUri = Uri.parse(redirectUri)
            // The consent URL takes its scheme from decode and its host from the redirect URI. It
            // adds a fixed path segment, which the error callbacks compare against, and copies
            // three query parameters from the redirect URI.
            val uri = Uri.Builder()
                .scheme(decode(false, byteArrayOf(0, 0, 0, 0, 1), intArrayOf(0, 5, 92, 0)).intern())
                .authority(redirectUri.host)
                .appendPath("consent-dream-auth")
                .appendQueryParameter(
                    "preAuthSessionId",
                    redirectUri.getQueryParameter("preAuthSessionId")
                )
                .appendQueryParameter(
                    "client_id",
                    redirectUri.getQueryParameter("client_id")
                )
                .appendQueryParameter(
                    "client_name",
                    redirectUri.getQueryParameter("client_name")
                )
                .build()


            // Get the CookieManager instance
            val cookieManager = CookieManager.getInstance()
            // The refresh token cookie is stored for Plugger's base URL before loadUrl, so it is
            // already in the cookie store when the request goes out.
            cookieManager.setCookie(
                Plugger.getBaseUrl(),
                "refreshToken=${CustomAttribute.getRefreshToken()}"
            )


            // webViewGroup stays hidden here; onPageFinished reveals it once the page has loaded
            // without a consent error.
            toolbarLayout.visibility = View.VISIBLE
            loaderGroup.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.detail_container).setBackgroundColor(
                ContextCompat.getColor(this, R.color.white)
            )
            webView.loadUrl(uri.toString())

        } else {
            toolbarLayout.visibility = View.VISIBLE
            genericErrorGroup.visibility = View.VISIBLE
            webViewGroup.visibility = View.GONE
            loaderGroup.visibility = View.GONE
            // Setting the retry text is what makes the retry button reload the page instead of
            // finishing.
            retryButton.setText(R.string.retry)
            findViewById<AppCompatTextView>(R.id.tryAgainText).setText(R.string.internet_fail)
            findViewById<AppCompatTextView>(R.id.dreamErrorText).setText(R.string.snap)
        }
    }

    /**
     * Every outcome, including failures, is returned with RESULT_OK. The caller must read the
     * status from the code extra, and every call in this file passes -1 as errorCode unless a
     * server error supplied one.
     */
    private fun finishWithResult(
        status: String?,
        errorCode: Int,
        errorCause: String?,
        data: String?
    ) {
        val extras = Bundle()
        // The status string is stored under the key "code", not "status".
        extras.putString("code", status)
        extras.putInt("errorCode", errorCode)
        extras.putString("errorCause", errorCause)
        extras.putString("data", data)
        val it = Intent()
        it.putExtras(extras)
        setResult(Activity.RESULT_OK, it)
        finish()
        overridePendingTransition(0, 0)
    }

    private fun getProcessName(): String {
        // From API 28 the public Application.getProcessName is used; older versions call the
        // hidden ActivityThread.currentProcessName through reflection, and any failure there
        // returns an empty name.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else try {
            @SuppressLint("PrivateApi") val activityThreadClass =
                Class.forName("android.app.ActivityThread")
            val method = activityThreadClass.getDeclaredMethod("currentProcessName")
            method.invoke(null)?.toString().orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returning true marks every console message as handled, so the page's console output is not
     * passed on to the default handling.
     */
    class ConsoleChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return true
        }

    }

    /**
     * Declared inner so that the callbacks can read consentPending and the activity's views.
     */
    inner class AuthWebViewClient : WebViewClient() {

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
        }

        /**
         * This callback fires even after a failed load, so consentPending is checked to keep the
         * error screen up rather than showing a broken page.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            if (!consentPending) {
                webViewGroup.visibility = View.VISIBLE
                loaderGroup.visibility = View.GONE
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE
            } else {
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
                genericErrorGroup.visibility = View.VISIBLE
                toolbarLayout.visibility = View.VISIBLE
            }
        }

        override fun onReceivedSslError(
            view: WebView, handler: SslErrorHandler, error: SslError
        ) {

            // Any SSL error cancels the load; this callback changes no views itself.
            handler.cancel()
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            // Only failures whose last path segment is the consent page's own segment switch to
            // the error screen; failed subresources are ignored. The retry button keeps its
            // current text, so it either reloads or finishes.
            val lastPathSegment = request?.url?.lastPathSegment

            if (lastPathSegment == "consent-dream-auth") {
                consentPending = true
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }

            super.onReceivedError(view, request, error)
        }

        /**
         * Applies the same rule as onReceivedError to HTTP error status responses for the consent
         * page.
         */
        override fun onReceivedHttpError(
            view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
        ) {

            val lastPathSegment =
                request?.url?.lastPathSegment

            if (lastPathSegment == "consent-dream-auth") {
                consentPending = true
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }

            super.onReceivedHttpError(view, request, errorResponse)
        }

    }

    inner class AuthJsBridge {

        /**
         * Page script calls this off the main thread. Final statuses call finishWithResult
         * directly, while the error branches post their view changes through runOnUiThread.
         */
        @JavascriptInterface
        fun postMessage(status: String, data: String) {
            // Each known status from the page is mapped to the fixed status string used in the
            // result bundle.
            if (status == AuthActivityResult.LOGIN_SUCCESS.status) {
                finishWithResult("LOGIN_SUCCESS", -1, "", data)
            } else if (status == AuthActivityResult.CONSENT_NOT_PROVIDED.status) {
                finishWithResult("CONSENT_NOT_PROVIDED", -1, "", data)
            } else if (status == AuthActivityResult.LOGIN_DISMISSED.status) {
                finishWithResult("LOGIN_DISMISSED", -1, "", data)
            } else if (status == AuthActivityResult.LOGIN_DISMISSED.status) {
                finishWithResult("LOGIN_DISMISSED", -1, "", data)
            } else if (status == AuthActivityResult.SWITCH_ACCOUNT.status) {
                finishWithResult("SWITCH_ACCOUNT", -1, "", data)
            } else if (status == AuthActivityResult.SOMETHING_WENT_WRONG.status) {
                // Both the SOMETHING_WENT_WRONG status and any unknown status keep the activity
                // open on the error screen and store data in resultData for a later dismiss or
                // error-button tap.
                runOnUiThread {
                    resultData = data
                    genericErrorGroup.visibility = View.VISIBLE
                    webViewGroup.visibility = View.GONE
                    loaderGroup.visibility = View.GONE
                }
            } else {
                runOnUiThread {
                    resultData = data
                    genericErrorGroup.visibility = View.VISIBLE
                    webViewGroup.visibility = View.GONE
                    loaderGroup.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        private val keyChars = charArrayOf('b', 'Ê', 'Ð', 'Î', 'Í')

        /**
         * Builds a string from a slice of keyChars. nums holds the start index, length, subtract
         * amount and rotation count. The steps run in a fixed order: copy, optional shift pass,
         * rotation, optional reversal, then subtraction.
         */
        private fun decode(
            toReverse: Boolean = false,
            toShift: ByteArray? = null,
            nums: IntArray
        ): String {
            val reusableArray = nums[0]
            val arraySize = nums[1]
            val subtractCount = nums[2]
            val rotationValue = nums[3]
            var array = CharArray(arraySize)

            // Extract the array
            keyChars.copyInto(array, 0, reusableArray, reusableArray + arraySize)

            // Double each char, add its flag bit and subtract the previous result
            if (toShift != null) {
                // Each output char equals twice the input code, plus the flag bit, minus the
                // previous output char. For example, input 10 with flag 1 after an output of 5
                // gives 16. toShift must be at least arraySize long.
                val mutable = array.copyOf()
                var prevChar = '\u0000'
                for (i in 0..< arraySize) {
                    mutable[i] = if (toShift[i].toInt() == 1) {
                        (((array[i].code shl 1) + 1) - prevChar.code).toChar()
                    } else {
                        (((array[i].code shl 1)) - prevChar.code).toChar()
                    }
                    prevChar = mutable[i]
                }
                array = mutable
            }

            // Rotate left by rotationValue places
            if (rotationValue > 0) {
                val mutable = array.copyOf()
                // Rotates in place by moving the first rotationValue chars to the end; with length
                // 5 and rotation 2, abcde becomes cdeab.
                val index = arraySize - rotationValue
                mutable.copyInto(array, index, 0, rotationValue)
                mutable.copyInto(array, 0, rotationValue, index + rotationValue)
            }

            // Traverse in reverse
            if (toReverse) {
                val mutable = array.copyOf()
                for (index in 0..< arraySize) {
                    mutable[index] = array[arraySize - index - 1]
                }
                array = mutable
            }

            // Subtract subtractCount from every char
            if (subtractCount > 0) {
                for (index in 0..< arraySize) {
                    // Reads nums[2] directly, which is the same value as subtractCount.
                    array[index] = (array[index].code - nums[2]).toChar()
                }
            }
            return String(array)
        }
    }

}
