/*
 * setOtpValue's default runs the value it receives as a page script. Whatever the OTP sheet sends
 * must therefore already be a complete script.
 */
package core

import support.OtpValueReceiver

/**
 * A payment web page (core.PaymentWebViewBase): its processing overlay, its close confirmation,
 * and the page scripts it runs, among them those that the OTP sheet sends it.
 */
interface PaymentWebHost : OtpValueReceiver {
    fun showProcessing()

    fun shouldShowCloseConfirm(): Boolean

    fun evaluateScript(script: String)

    override fun setOtpValue(value: String) = evaluateScript(value)
}
