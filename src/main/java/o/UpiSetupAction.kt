package o

import android.app.Activity
import app.UpiHelper as UpiApi

/**
 * Deferred UPI setup: invoking shows the overlay, then opens the UPI option list
 * (UPIOptionListActivity) for the captured request.
 */
internal class UpiSetupAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : () -> Unit {
    override fun invoke() {
        ProgressIndicator.showOverlay()
        UpiApi.startUpiOptionList(
            activity, requestCode, base64, checkSum
        )
    }
}
