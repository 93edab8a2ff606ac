/*
 * Maps the device's reported label to a constant by its label, not by the constant's name. So "l1"
 * gives LEVEL_1, while "LEVEL_1" or null gives LEVEL_3, and the lookup never throws.
 */
package com.alneren.video.drm;

/**
 * Security level of the device's DRM, read from MediaDrm's "securityLevel" property ("L1", "L2"
 * or "L3").
 */
public enum DRMSecurityLevel {
    LEVEL_1("L1"),
    LEVEL_2("L2"),
    LEVEL_3("L3");

    private final String value;

    DRMSecurityLevel(String value) {
        this.value = value;
    }

    // A property value that names no level counts as LEVEL_3, the level without hardware protection.
    public static DRMSecurityLevel fromValue(String value) {
        for (DRMSecurityLevel level : values()) {
            if (level.value.equalsIgnoreCase(value)) {
                return level;
            }
        }
        return LEVEL_3;
    }
}
