package o

import android.app.Activity

/**
 * Deferred UPI collect: invoking shows the overlay, then starts collection with the captured
 * request.
 */
internal class UpiSetupAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : () -> Unit {
    override fun invoke() {
        ProgressIndicator.showOverlay()
        UpiApi.startUpiCollect(
            activity, requestCode, base64, checkSum
        )
    }
}
