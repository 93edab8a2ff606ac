/*
 * Deferred card payment: each invocation hides loading, then starts CardApi's card payment with
 * the captured activity, request code, request and checksum.
 */
package o

import android.app.Activity

internal class CardPaymentAction (
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String) : () -> Unit
{

    override fun invoke() {
        ProgressIndicator.hideLoading()
        CardApi.startCardPayment(activity, requestCode, base64, checkSum)
    }
}
