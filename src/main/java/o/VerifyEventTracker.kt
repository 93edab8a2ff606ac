/*
 * Builds each sheet event as a NewEvents with string properties and hands it to the given
 * feature's trackEvent, so the feature decides where the event goes.
 */
package o

import com.app.dream11.model.NewEvents

/** The mobile-verify sheet's events that report its steps (names and keys chosen: no file shows them). */
object VerifyEventTracker {
    /** The code step was shown. */
    fun logBottomSheetShown(feature: AnalyticsFeature, variant: String, source: String, utmRedirection: String) {
        // One event is sent per call, and nothing is kept between calls.
        feature.trackEvent(
            NewEvents("OTPBottomSheetShown").addProperty("variant", variant).addProperty("source", source)
                .addProperty("utmRedirection", utmRedirection)
        )
    }

    /** A code was refused: the error shown, in which flow and category. */
    fun logErrorSheet(feature: AnalyticsFeature, source: String, errorMessage: String, variant: String, flow: String, category: String) {
        // All five values are sent as given, empty strings included.
        feature.trackEvent(
            NewEvents("OTPErrorSheetShown").addProperty("source", source).addProperty("errorMessage", errorMessage)
                .addProperty("variant", variant).addProperty("flow", flow).addProperty("category", category)
        )
    }
}
