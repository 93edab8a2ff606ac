// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3, not served here): only the
// members the app calls. There is no ad server here, so no ads are ever loaded or played.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    enum AdEventType {
        AD_BREAK_STARTED,
        AD_BREAK_ENDED,
        STARTED,
        COMPLETED,
        SKIPPED,
        TAPPED,
        CUEPOINTS_CHANGED
    }

    AdEventType getType();

    // The ad the event is about, or null for events of no single ad.
    Ad getAd();
}
