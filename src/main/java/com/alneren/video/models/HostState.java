/*
 * Adding a constant anywhere but its lifecycle place shifts the ordinals that every ordering check
 * compares.
 */
package com.alneren.video.models;

/**
 * Lifecycle state of the view that hosts a player; declared in lifecycle order, which
 * FCVideoPlayer's ordering tests rely on.
 */
public enum HostState {
    CREATED,
    ATTACHED,
    RESUMED,
    PAUSED,
    DEATTACHED,
    DESTROYED
}
