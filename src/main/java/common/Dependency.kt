/*
 * Adapts UpiPaymentFlow's handleResult to onActivityResult by forwarding all three arguments in
 * order, so implementers write only onActivityResult.
 */
package common

import android.content.Intent
import core.UpiPaymentFlow

/**
 * The UPI intent flow as UpiActivity runs it: it gets the UPI app's activity result
 * (UpiPaymentFlow.handleResult hands it on) and is disposed when the activity goes away.
 */
interface Dependency : UpiPaymentFlow {
    fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?)

    override fun handleResult(base64Request: String, resultCode: Int, data: Intent?) =
        onActivityResult(base64Request, resultCode, data)
}
