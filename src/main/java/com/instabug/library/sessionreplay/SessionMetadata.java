/*
 * Holds one session's metadata: its uuid, start time, partial id and a status string. Status is
 * the only field that can change. Equality, hashing and the text form all cover the four fields,
 * with the partial id passed through fullScroll helpers.
 */
package com.instabug.library.sessionreplay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import o.fullScroll;

public final class SessionMetadata {
    private final int partialId;
    private final long startTime;
    /**
     * Because status takes part in equals and hashCode, changing it on an instance held in a
     * hash-based collection leaves that instance filed under its old hash.
     */
    private String status;
    private final String uuid;

    private SessionMetadata(String uuid, long startTime, int partialId, String status) {
        this.uuid = uuid;
        this.startTime = startTime;
        this.partialId = partialId;
        this.status = status;
    }

    /**
     * Public entry point that ignores the marker and forwards to the private constructor.
     */
    public SessionMetadata(String str, long j, int i, String str2, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, j, i, str2);
    }

    public final int getPartialId() {
        return this.partialId;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionMetadata)) {
            return false;
        }
        SessionMetadata sessionMetadata = (SessionMetadata) other;
        if (!Intrinsics.areEqual(this.uuid, sessionMetadata.uuid) || this.startTime != sessionMetadata.startTime || this.partialId != sessionMetadata.partialId || !Intrinsics.areEqual(this.status, sessionMetadata.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with multiplier 31, in the order uuid, start time,
        // partial id, status.
        return (((((this.uuid.hashCode() * 31) + Long.hashCode(this.startTime)) * 31) + fullScroll.InstrumentAction(this.partialId)) * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "SRSessionMetadata(uuid=" + this.uuid + ", startTime=" + this.startTime + ", partialId=" + fullScroll.values(this.partialId) + ", status=" + this.status + ')';
    }
}
