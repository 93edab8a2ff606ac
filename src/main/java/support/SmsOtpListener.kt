/*
 * A callback for each incoming SMS, in which both the sender and the body may be null.
 */
package support

/** Hears each SMS that com.alralin.sms.TelephonySmsBroadcastReceiver receives. */
interface SmsOtpListener {
    fun onSmsReceived(sender: String?, body: String?)
}
