/*
 * Loads a payment page from the "url" extra and lets its script report a result through
 * "JSInterface". The activity then finishes with either the parsed PaymentResult or
 * ErrorResult.unknown(). The loading indicator is a PaymentProcessingDialogFragment under the tag
 * "PPDF". The overridden showLoading and hideLoading add and dismiss it, driven by the chrome
 * client's progress callbacks. Both look the fragment up by that tag, so the fragment manager
 * holds the only shared state between them. Every URL stays in the web view, and SSL errors cancel
 * the load.
 */
package com.alralin.wallets.mobikwik

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

internal class MobikwikWebViewActivity : BaseWebViewActivity() {
    /**
     * Lazy, so the intent is read on first use in onCreate; a missing extra gives an empty string.
     */
    private val chargeUrl by lazy {
        intent.extras?.getString("url").orEmpty()
    }

    override fun showsTitleBar(): Boolean {
        return false
    }

    override fun getTitleText(): String {
        return getString(R.string.dpay_payment)
    }

    override fun createWebViewClient(): WebViewClient {
        return PaymentWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient {
        return ProgressChromeClient()
    }

    inner class ProgressChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress below 100 asks for the dialog and 100 removes it; showLoading skips adding
            // when a "PPDF" fragment is already found.
            if (newProgress == 100) {
                hideLoading()
            } else {
                showLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.apply {
            // Registered before loadUrl so the page can call it from its first load.
            addJavascriptInterface(PaymentJsInterface(), "JSInterface")
            loadUrl(chargeUrl)
        }
    }

    private inner class PaymentJsInterface {

        @JavascriptInterface
        fun onPaymentComplete(paymentResult: String?) {
            // Malformed JSON or a failure while finishing lands in the catch and ends with an
            // unknown error.
            try {
                if (paymentResult != null) {
                    finishWithCompleteResult(
                        this@MobikwikWebViewActivity,
                        Gson().fromJson(paymentResult, PaymentResult::class.java)
                    )
                } else {
                    finishWithErrorResult(this@MobikwikWebViewActivity, ErrorResult.unknown())
                }
            } catch (e: Exception) {
                finishWithErrorResult(this@MobikwikWebViewActivity, ErrorResult.unknown())
            }
        }
    }

    inner class PaymentWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false means every URL, including non-http schemes, is loaded by the web
            // view itself.
            return false
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError,
        ) {
            // Cancelling refuses the resource whose certificate failed instead of proceeding.
            handler.cancel()
        }
    }

    public override fun showLoading() {
        try {
            // Adds only when no tagged fragment exists and the activity is neither finishing nor
            // destroyed. Adding to a dying activity would throw or leak the dialog.
            if (findPaymentFragment() == null &&
                !isFinishing &&
                !isDestroyed
            ) {
                // commitAllowingStateLoss lets the add go through even after state is saved,
                // accepting that the dialog may be lost on restore.
                supportFragmentManager
                    .beginTransaction()
                    .add(PaymentProcessingDialogFragment(), "PPDF")
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // The loading dialog is optional; fragment transaction failures are ignored
        }
    }

    public override fun hideLoading() {
        try {
            // Guards against touching a destroyed fragment manager or a closing activity, where
            // transactions throw.
            if (!supportFragmentManager.isDestroyed &&
                !isFinishing &&
                !isDestroyed
            ) {
                // The add in showLoading is committed asynchronously; executing pending
                // transactions first lets the tag lookup find a just-added dialog so it gets
                // dismissed.
                supportFragmentManager.executePendingTransactions()
                findPaymentFragment()?.let {
                    (it as PaymentProcessingDialogFragment).dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            // The loading dialog is optional; fragment transaction failures are ignored
        }
    }

    private fun findPaymentFragment(): Fragment? {
        // The "PPDF" tag ties showLoading and hideLoading to the same dialog instance.
        return supportFragmentManager.findFragmentByTag("PPDF")
    }

    override fun onBackPressed() {
        // Back opens the exit dialog instead of finishing or navigating web history.
        createExitDialog().show()
    }

    companion object {
        fun createIntent(context: Context, chargeUrl: String): Intent {
            return Intent(context, MobikwikWebViewActivity::class.java).apply {
                putExtra("url", chargeUrl)
            }
        }
    }
}
