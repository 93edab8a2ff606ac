package com.alralin.wallets.alralin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

class AlraLinWebViewActivity : BaseWebViewActivity() {

    /**
     * Lazy, so the extra is first read in onCreate; missing extras or a missing key yield an empty
     * string rather than null.
     */
    private val chargeUrl by lazy { intent.extras?.getString("url").orEmpty() }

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
            // Every progress value below 100 calls showLoading and exactly 100 calls hideLoading,
            // so the indicator follows each progress callback.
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
            // Registered before loadUrl so the interface is already present when the page first
            // loads.
            addJavascriptInterface(PaymentJsInterface(), "JSInterface")
            loadUrl(chargeUrl)
        }
    }

    private inner class PaymentJsInterface {

        /**
         * Invoked by page JavaScript on a WebView thread, not on the main thread.
         */
        @JavascriptInterface
        fun onPaymentComplete(paymentResult: String?) {
            // The catch covers malformed JSON thrown by Gson as well as failures inside
            // finishWithCompleteResult; both are reported as an unknown error.
            try {
                if (paymentResult != null) {
                    finishWithCompleteResult(
                        this@AlraLinWebViewActivity,
                        Gson().fromJson(paymentResult, PaymentResult::class.java)
                    )
                } else {
                    finishWithErrorResult(this@AlraLinWebViewActivity, ErrorResult.unknown())
                }
            } catch (e: Exception) {
                finishWithErrorResult(this@AlraLinWebViewActivity, ErrorResult.unknown())
            }
        }
    }

    inner class PaymentWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // UPI payment links are handed over to an installed UPI app
            return if (url.startsWith("upi://pay?")) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    // No installed app can handle the link; stay on the payment page
                }
                // Returning true stops the web view from loading the UPI link itself, whether or
                // not another app opened it.
                return true
            } else {
                // Every other URL keeps loading inside the web view.
                false
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling aborts the load that hit the certificate error instead of proceeding past
            // it.
            handler.cancel()
        }
    }

    override fun onBackPressed() {
        // Back shows the exit dialog rather than closing the activity or stepping back through web
        // history.
        createExitDialog().show()
    }

    companion object {
        fun createIntent(context: Context, chargeUrl: String): Intent {
            return Intent(context, AlraLinWebViewActivity::class.java).apply {
                putExtra("url", chargeUrl)
            }
        }
    }
}
