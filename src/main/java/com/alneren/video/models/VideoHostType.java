/*
 * Enum with a single constant; MOBILE is the only host a session can name.
 */
package com.alneren.video.models;

/** Where a session plays: on this device's own player view. */
public enum VideoHostType {
    MOBILE
}
