/*
 * Joins the parts of each sender's message within one broadcast, then calls the listener once per
 * sender, in the order the senders first appear.
 */
package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import support.SmsOtpListener

/**
 * Receives the system's SMS_RECEIVED broadcast (with the READ/RECEIVE_SMS permission) and hands
 * each message's sender and whole body (its parts joined) to the listener.
 */
class TelephonySmsBroadcastReceiver(private val listener: SmsOtpListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent) ?: return
        // Keyed by sender, with a null sender allowed; e.g. parts "12" and "34" from one sender
        // become "1234" in a single call.
        val bodies = LinkedHashMap<String?, StringBuilder>()
        for (message in messages) {
            if (message == null) continue
            // A null body counts as empty text.
            bodies.getOrPut(message.originatingAddress) { StringBuilder() }.append(message.messageBody.orEmpty())
        }
        for ((sender, body) in bodies) {
            listener.onSmsReceived(sender, body.toString())
        }
    }
}
