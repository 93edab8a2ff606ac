/*
 * start stores the listener, reports Loading, then either fails at once or opens the payment page.
 * The page's reply comes back through handleActivityResult, which tracks the payment and reports
 * Complete or Error to the stored listener. release drops the listener, so a reply that arrives
 * after it is still tracked but reported to no one.
 */
package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * MobiKwik's charge: its payment page (MobikwikWebViewActivity, request code 787) at the charge
 * URL that MobiKwik's auto-debit gave; the page's result becomes the PaymentResult or the error for
 * the listener. Without a URL there is no page, and the listener gets an unknown error.
 */
class MobikwikResultHandler(
    private val base64Request: String,
    @Suppress("UNUSED_PARAMETER") checksum: String,
    private val chargeUrl: String?,
    private val balance: Double?,
) : ResultHandler {
    private var listener: ResponseListener<PaymentResult>? = null

    override fun start(activity: Activity, responseListener: ResponseListener<PaymentResult>) {
        listener = responseListener
        responseListener.onEvent(Response.Loading)
        if (chargeUrl == null) {
            responseListener.onEvent(Response.Error(ErrorResult.unknown()))
        } else {
            activity.startActivityForResult(MobikwikWebViewActivity.createIntent(activity, chargeUrl), REQUEST_CODE)
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for other request codes belong to other pages and are ignored.
        if (requestCode != REQUEST_CODE) return
        val json = intent?.getStringExtra("result")?.let { JsonParser.parseString(it).asJsonObject }
        val result = if (resultCode == Activity.RESULT_OK) json?.get("data")?.let { Gson().fromJson(it, PaymentResult::class.java) } else null
        // Tracked as a success only when status is 1; a null result counts as a failure.
        PaymentTracker.trackPaymentResult(base64Request.asAuthModel(), Wallet.MOBIKWIK.name, result?.status == 1, null)
        // Without a result, the error is read from the reply JSON's error field. When there is no
        // JSON or no error in it, ErrorResult.unknown() is sent instead.
        listener?.onEvent(
            if (result != null) Response.Complete(result)
            else Response.Error(json?.let { Gson().fromJson(it, Result::class.java).error } ?: ErrorResult.unknown()),
        )
    }

    override fun release() {
        listener = null
    }

    private companion object {
        const val REQUEST_CODE = 787
    }
}
