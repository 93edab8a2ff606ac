/*
 * Sends one PaymentInitiated event to the given feature, with the item tag and the action as its
 * two parameters.
 */
package common

import o.AnalyticsFeature

/** The payment screens' analytics: one event per started payment item and action. */
object PaymentEvents {
    @JvmStatic
    fun log(feature: AnalyticsFeature, itemTag: String, action: String) {
        feature.trackEvent(AppFeature.SimpleEvent("PaymentInitiated", mapOf("item" to itemTag, "action" to action)))
    }
}
