/*
 * Plain enum with no parsing helper; NONE is a real value, so callers never need null.
 */
package com.alneren.video.drm;

/**
 * DRM scheme a device can decrypt with, as reported to JavaScript by getDRMInfo; NONE when the
 * device offers no supported scheme.
 */
public enum DRMType {
    WIDEVINE,
    PLAYREADY,
    NONE
}
