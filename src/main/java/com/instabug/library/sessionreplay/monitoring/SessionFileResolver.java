/*
 * Maps a session directory to its analytics file through FileSelector's untyped invoke; an input
 * that is not a SessionDirectory fails the cast with ClassCastException.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.FileSelector;

import java.io.File;

/**
 * Resolver for session-related files within a directory.
 */
public final class SessionFileResolver implements FileSelector {

    public File resolveFile(final SessionDirectory input) {
        return input.getAnalyticsFile();
    }

    @Override
    public Object invoke(final Object input) {
        return resolveFile((SessionDirectory) input);
    }
}
