/*
 * Names each destination an event can be sent to, one constant per destination.
 */
package com.dream.sports.events.filters;

/**
 * Lists out all the supported destinations
 */
public enum EventDestinations {
    IN_HOUSE("IN_HOUSE"),
    CLEVERTAP("CLEVERTAP"),
    APPTIMIZE("APPTIMIZE"),
    APPSFLYER("APPSFLYER"),
    FIREBASE_CRASHLYTICS("FIREBASE_CRASHLYTICS"),
    FIREBASE("FIREBASE"),
    IXTELIN("IXTELIN"),
    DATADOG("DATADOG"),
    SEGMENT("SEGMENT");

    EventDestinations(String value) {
    }
}
