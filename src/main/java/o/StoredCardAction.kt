/*
 * Deferred stored-card payment: each invocation hides loading and calls CardApi.payWithStoredCard
 * with the captured activity, request code, request and checksum.
 */
package o

import android.app.Activity

internal class StoredCardAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : () -> Unit {

    override fun invoke() {
        ProgressIndicator.hideLoading()
        CardApi.payWithStoredCard(activity, requestCode, base64, checkSum)
    }
}
