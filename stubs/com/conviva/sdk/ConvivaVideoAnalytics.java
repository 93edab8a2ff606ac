// Stand-in for the Conviva SDK's content analytics session (the Conviva SDK is not served): it
// keeps the content info, playback state, errors and ad breaks reported to it.
package com.conviva.sdk;

import java.util.Map;

public class ConvivaVideoAnalytics extends ConvivaExperienceAnalytics {
    Object player;

    /**
     * Only stored here; the Conviva SDK follows this player's playback itself.
     */
    public void setPlayer(Object player) {
        this.player = player;
    }

    public void reportPlaybackRequested(Map<String, Object> contentInfo) {
        setContentInfo(contentInfo);
        reportPlaybackEvent("playbackRequested");
    }

    public void setContentInfo(Map<String, Object> contentInfo) {
        if (!released && contentInfo != null) {
            metrics.putAll(contentInfo);
        }
    }

    public void reportPlaybackError(String errorCode, ConvivaSdkConstants.ErrorSeverity severity) {
        if (!released) {
            errors.add(severity + " " + errorCode);
        }
    }

    public void reportPlaybackFailed(String errorCode, Map<String, Object> contentInfo) {
        setContentInfo(contentInfo);
        reportPlaybackEvent("playbackFailed " + errorCode);
    }

    public void reportPlaybackEnded() {
        reportPlaybackEvent("playbackEnded");
    }

    /**
     * adPlayer and adBreakInfo are ignored here; the Conviva SDK reports them.
     */
    public void reportAdBreakStarted(ConvivaSdkConstants.AdPlayer adPlayer, ConvivaSdkConstants.AdType adType,
                                     Map<String, Object> adBreakInfo) {
        reportPlaybackEvent("adBreakStarted " + adType);
    }

    public void reportAdBreakEnded() {
        reportPlaybackEvent("adBreakEnded");
    }
}
