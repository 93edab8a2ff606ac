/*
 * Lists five event kinds, including NONE; the enum has no fields or methods.
 */
package com.garmeza.react;

public enum InstaBugInvocationEvent {
    NONE,
    SHAKE,
    FLOATING_BUTTON,
    SCREENSHOT,
    TWO_FINGER_SWIPE_LEFT
}
