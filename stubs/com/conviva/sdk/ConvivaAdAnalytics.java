// Stand-in for the Conviva SDK's ad analytics session (the Conviva SDK is not served): it belongs
// to a content session and keeps the ads and ad metrics reported to it.
package com.conviva.sdk;

import java.util.Map;

public class ConvivaAdAnalytics extends ConvivaExperienceAnalytics {
    final ConvivaVideoAnalytics content;

    ConvivaAdAnalytics(ConvivaVideoAnalytics content) {
        this.content = content;
    }

    /**
     * adInfo is ignored here; the Conviva SDK reports it as the ad's metadata.
     */
    public void reportAdStarted(Map<String, Object> adInfo) {
        reportPlaybackEvent("adStarted");
    }

    public void reportAdEnded() {
        reportPlaybackEvent("adEnded");
    }

    public void reportAdFailed(String errorMessage) {
        reportPlaybackEvent("adFailed " + errorMessage);
    }

    public void reportAdSkipped() {
        reportPlaybackEvent("adSkipped");
    }

    public void reportAdMetric(String key, Object value) {
        if (!released) {
            metrics.put(key, value);
        }
    }
}
