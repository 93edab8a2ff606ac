/*
 * Turns a backend name back into its constant. There is one constant, so every input, null
 * included, yields ALNEREN, and the lookup never throws.
 */
package com.alneren.video.models;

/**
 * The playback backend a video source is played with; travels in parcels by name().
 */
public enum PlayerType {
    ALNEREN;

    // Names are matched ignoring case; an unknown value falls back to the default backend.
    public static PlayerType fromValue(String value) {
        for (PlayerType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return ALNEREN;
    }
}
