/*
 * Runs a UPI collect payment inside a web view. The intent carries an encoded request, a checksum
 * and a VPA, and onCreate registers a JavaScript bridge, then starts the collect only when a VPA
 * is present. UpiCollectOperations reports loading, completion or error through a listener. A
 * completed response is a URL that the web view loads, while an error finishes the activity with
 * that error. The loaded page calls back into the bridge with payment JSON, which is parsed, sent
 * to analytics and returned as the activity result.
 */
package com.alralin.upi

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson
import o.PaymentTracker as Analytics
import core.UpiCollectOperations

class UpiWebViewActivity: BaseWebViewActivity() {
	/**
	 * Extras are read lazily on first use, and a missing extra becomes an empty string, so
	 * startOrFinish treats a missing VPA the same as an empty one.
	 */
	private val base64Request by lazy {
		intent.extras?.getString("base64_request") ?: ""
	}

	private val checksum by lazy {
		intent.extras?.getString("checksum") ?: ""
	}

	private val vpa by lazy {
		intent.extras?.getString("vpa") ?: ""
	}

	private val upiCollectOperations by lazy {
		// Complete carries a URL string for the web view to load; when that string is null or
		// empty, the only effect is hiding the spinner.
		UpiCollectOperations(object: ResponseListener<String?> {
			override fun onEvent(response: Response<String?>) {
				when (response) {
					is Response.Complete -> {
						hideLoading()
						val paymentRequest = response.data as String?
						if (!TextUtils.isEmpty(paymentRequest)) {
							webView.loadUrl(paymentRequest!!)
						}
					}
					is Response.Error -> {
						hideLoading()
						showError(response.throwable)
					}
					Response.Loading -> {
						showLoading()
					}
				}
			}
		})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The bridge must exist before the page loads, since the page reports its outcome by
		// calling JSInterface.onPaymentComplete.
		webView.addJavascriptInterface(PaymentJsInterface(), "JSInterface")
		startOrFinish()
	}

	private fun startOrFinish() {
		if (!TextUtils.isEmpty(vpa)) {
			startUpiCollect()
		} else {
			finish()
		}
	}

	inner class PaymentJsInterface {
		@JavascriptInterface
		fun onPaymentComplete(paymentJson: String?) {
			try {
				if (paymentJson != null) {
					// Malformed JSON throws here and falls to the catch, so the activity finishes
					// with an unknown error instead of leaving the bridge call unhandled.
					val paymentResult = Gson().fromJson(paymentJson, PaymentResult::class.java)
					trackPaymentResult(paymentResult)
					finishWithCompleteResult(paymentResult)

				} else {
					finishWithErrorResult(ErrorResult.unknown())
				}
			} catch (e: Exception) {
				finishWithErrorResult(ErrorResult.unknown())
			}
		}
	}

	private fun trackPaymentResult(result: PaymentResult) {
		// A status of 1 counts as success; any other value, for example 0, is tracked as "failed"
		// with "false".
		val isSuccess = result.status == 1
		Analytics.trackUpiPaymentStatus(base64Request,
						"UPI_COLLECT",
						if (isSuccess) "success" else "failed",
						isSuccess.toString())
	}


	override fun createWebViewClient() = UpiWebViewClient()

	class UpiWebViewClient: WebViewClient() {
		// Returning false lets the web view load each URL itself, including redirects issued by
		// the collect page.
		override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
			return false
		}

		// Abort loading on any certificate error
		override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
			handler.cancel()
		}
	}

	private fun startUpiCollect() {
		upiCollectOperations.startCollect(base64Request, checksum, vpa)
	}

	override fun getTitleText(): String = "UPI"

	override fun showsTitleBar() = true

	override fun createWebChromeClient(): WebChromeClient? = null

	fun showError(throwable: Throwable) {
		finishWithErrorResult(throwable)
	}

	override fun onBackPressed() {
		// Back press asks for confirmation through the base class dialog instead of leaving the
		// payment page at once.
		createExitDialog().show()
	}

	override fun onDestroy() {
		upiCollectOperations.release()
		super.onDestroy()
	}

	companion object {
		fun createIntent(context: Context, base64Request: String, checksum: String, vpa: String): Intent {
			val intent = Intent(context, UpiWebViewActivity::class.java)
			intent.putExtra("base64_request", base64Request)
			intent.putExtra("checksum", checksum)
			intent.putExtra("vpa", vpa)
			return intent
		}
	}
}
