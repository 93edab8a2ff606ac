package com.app.dream11.react

/**
 * The payments native module's side of the UPI app checks that the JavaScript side asks for.
 */
object D11PaymentManager {

    /**
     * A UPI app as the JavaScript side sees it: its name (a deposit channel's raw value for the
     * SDK flows), whether it pays through the payments SDK, and whether it can pay on this device.
     */
    data class UPIApp(val appName: String, val isSdkFlow: Boolean, var available: Boolean) {
        val isAvailable: Boolean
            get() = available
    }
}
