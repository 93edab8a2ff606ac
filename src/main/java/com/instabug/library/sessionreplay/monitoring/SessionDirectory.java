/*
 * Names a session subdirectory of a MonitoringDirectory after its session id, rejecting a null id,
 * and points to the "analytics.txt" file inside it.
 */
package com.instabug.library.sessionreplay.monitoring;

import java.io.File;

import com.instabug.library.internal.filestore.StorageFile;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDirectory extends StorageFile {
    private final String sessionId;

    public SessionDirectory(String str, MonitoringDirectory parent) {
        super(parent, str);
        Intrinsics.checkNotNullParameter(str, "sessionId");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.sessionId = str;
    }

    public final File getAnalyticsFile() {
        // Builds a new File path on each call; nothing here creates the file on disk.
        return new File(this, "analytics.txt");
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
