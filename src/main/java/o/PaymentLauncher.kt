/*
 * Wallet handler that starts a payment from an Activity and reports PaymentResult events.
 */
package o

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

interface PaymentLauncher : WalletHandler {
    fun start(activity: Activity, responseListener: ResponseListener<PaymentResult>)
}
