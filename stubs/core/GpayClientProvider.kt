package core

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Stand-in for Google Pay's in-app payments client (com.google.android.apps.nbu.paisa.inapp.client,
 * which no registry here serves), as UpiPaymentHandler reaches it: launchPayment opens the Google
 * Pay app for the order's request JSON, and its result comes back to the activity under
 * requestCode. The extra that carries the JSON is this stand-in's own.
 */
internal object GpayClientProvider {
    private const val GPAY_PACKAGE = "com.google.android.apps.nbu.paisa.user"

    fun client(): GpayClientProvider = this

    fun launchPayment(activity: Activity?, requestJson: String, requestCode: Int) {
        activity?.startActivityForResult(
            Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")).setPackage(GPAY_PACKAGE)
                .putExtra("requestJson", requestJson),
            requestCode
        )
    }
}
