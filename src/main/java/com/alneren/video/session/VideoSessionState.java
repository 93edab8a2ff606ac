/*
 * Plain enum; ERROR and FINISHED come last, so ordinal comparisons place them after every live
 * state.
 */
package com.alneren.video.session;

/**
 * State of a video session, declared in the order a session moves through them, so that every
 * state up to PLAYING counts as "at or before playing".
 */
public enum VideoSessionState {
    CREATED,
    LOADING,
    LOADED,
    STARTED,
    RESUMED,
    PLAYING,
    PAUSED,
    SUSPENDED,
    ERROR,
    FINISHED
}
