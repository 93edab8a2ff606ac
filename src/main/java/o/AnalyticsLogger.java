/*
 * Passes a named event and its params unchanged to PaymentAnalytics through a Companion singleton,
 * so Java callers write AnalyticsLogger.Companion.logEvent.
 */
package o;

import java.util.Map;

/** Sends a payment analytics event: PaymentAnalytics.trackEvent under the name its callers use. */
public final class AnalyticsLogger {
    public static final Companion Companion = new Companion();

    private AnalyticsLogger() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void logEvent(String name, Map<String, ?> params) {
            PaymentAnalytics.Companion.trackEvent(name, params);
        }
    }
}
