/*
 * The receiver is configured after construction: setListener picks who is told, and
 * setRetrieverType picks whether a success yields the consent Intent or the message text, with
 * CONSENT as the default. Both are plain fields read when a broadcast arrives, so a value set too
 * late either misses the broadcast or leaves it on the default path. Each broadcast ends in at
 * most one listener call.
 */
package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives Google Play services' SMS_RETRIEVED broadcast for the payment pages. With the user
 * consent API (CONSENT) it hands the consent screen's intent to the listener, which starts it for
 * a result; with the SMS Retriever API (RETRIEVER) it hands over the message itself. When Play
 * services give up waiting for the SMS (TIMEOUT), the listener goes on with the payment without it.
 */
class SmsRetrieverBroadcastReceiver : BroadcastReceiver() {

    enum class SmsRetrieverType {
        CONSENT,
        RETRIEVER
    }

    /**
     * A page implements startPermissionIntent or onConsentIntent (the consent screen's intent), and
     * onResumePayment or onTimeout (Play services stopped waiting).
     */
    interface Listener {
        /**
         * If both are overridden, startPermissionIntent wins, and onConsentIntent runs only if
         * that override calls super; the same holds for onResumePayment and onTimeout.
         */
        fun startPermissionIntent(intent: Intent) = onConsentIntent(intent)

        fun onConsentIntent(intent: Intent) {}

        /**
         * This is the one member without a default, so every listener must handle message text
         * even if it only uses CONSENT.
         */
        fun onMessage(message: String)

        fun onResumePayment() = onTimeout()

        fun onTimeout() {}
    }

    private var listener: Listener? = null
    private var type = SmsRetrieverType.CONSENT

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setRetrieverType(type: SmsRetrieverType) {
        this.type = type
    }

    fun setType(type: SmsRetrieverType) = setRetrieverType(type)

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // Checked before the success filter and regardless of type, so both modes report a
        // timeout; any other failure code is dropped silently.
        if (status.statusCode == CommonStatusCodes.TIMEOUT) {
            listener?.onResumePayment()
            return
        }
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        when (type) {
            SmsRetrieverType.CONSENT -> {
                // getParcelable without a class argument is deprecated from API 33, hence the
                // suppression; a missing consent intent ends handling quietly.
                @Suppress("DEPRECATION")
                val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
                listener?.startPermissionIntent(consentIntent)
            }
            SmsRetrieverType.RETRIEVER -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                listener?.onMessage(message)
            }
        }
    }
}
