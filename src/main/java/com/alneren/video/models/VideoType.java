/*
 * Classifies a source as HLS, DASH or UNKNOWN, first from an explicit delivery type and failing
 * that from the URL text.
 */
package com.alneren.video.models;

import java.util.Locale;

/**
 * Stream format of a video source; SSAI picks the DAI stream format from it.
 */
public enum VideoType {
    HLS,
    DASH,
    UNKNOWN;

    /**
     * A known delivery type wins; otherwise the format is read from the URL's manifest extension
     * (.m3u8 or .mpd), and anything else is UNKNOWN.
     */
    public static VideoType getVideoType(String deliveryType, String url) {
        for (VideoType type : values()) {
            // UNKNOWN is skipped here, so a delivery type of "unknown" still falls through to the
            // URL check.
            if (type != UNKNOWN && type.name().equalsIgnoreCase(deliveryType)) {
                return type;
            }
        }
        // A null URL becomes empty and ends in UNKNOWN, and ROOT lowercasing lets ".MPD" match.
        // contains() matches anywhere and .m3u8 is tested first, so "a.m3u8?x=.mpd" gives HLS.
        String path = url == null ? "" : url.toLowerCase(Locale.ROOT);
        if (path.contains(".m3u8")) {
            return HLS;
        }
        if (path.contains(".mpd")) {
            return DASH;
        }
        return UNKNOWN;
    }
}
