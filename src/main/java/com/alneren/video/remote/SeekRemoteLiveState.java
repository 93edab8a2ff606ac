/*
 * Plain enum with no data; the progress is only which constant is currently held.
 */
package com.alneren.video.remote;

/** Progress of a seek to the live edge on a remote host. */
public enum SeekRemoteLiveState {
    IDLE,
    START,
    COMPLETED
}
