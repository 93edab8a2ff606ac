/*
 * Resolves a scheme name to its constant. WIDEVINE is the only constant, so any other name, null
 * included, ends in IllegalArgumentException; "widevine" and "WideVine" both match.
 */
package com.alneren.video.drm;

/**
 * DRM scheme a licence is requested for; parcels carry it by name().
 */
public enum DRMProvider {
    WIDEVINE;

    // Names are matched ignoring case; a scheme the player has no support for is refused.
    public static DRMProvider fromValue(String value) {
        for (DRMProvider provider : values()) {
            if (provider.name().equalsIgnoreCase(value)) {
                return provider;
            }
        }
        throw new IllegalArgumentException("Unsupported DRM provider " + value);
    }
}
