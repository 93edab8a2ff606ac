/*
 * Immutable value holder for the outcome of a migration, made of three raw lists: incidents,
 * migrated sessions and migrated timestamps. The lists are stored as passed, so changes a caller
 * makes to them afterwards show through the getters. equals, hashCode and toString are all derived
 * from the three lists.
 */
package com.instabug.bganr;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationResult {
    private final List incidents;
    private final List migratedSessions;
    private final List migratedTimeStamps;

    /**
     * A null list makes checkNotNullParameter throw, so each getter always returns a non-null
     * list, possibly empty.
     */
    public MigrationResult(List incidents, List migratedSessions, List migratedTimeStamps) {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Intrinsics.checkNotNullParameter(migratedSessions, "migratedSessions");
        Intrinsics.checkNotNullParameter(migratedTimeStamps, "migratedTimeStamps");
        this.incidents = incidents;
        this.migratedSessions = migratedSessions;
        this.migratedTimeStamps = migratedTimeStamps;
    }

    public final List getIncidents() {
        return this.incidents;
    }

    public final List getMigratedSessions() {
        return this.migratedSessions;
    }

    public final List getMigratedTimeStamps() {
        return this.migratedTimeStamps;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MigrationResult)) {
            return false;
        }
        MigrationResult migrationResult = (MigrationResult) other;
        // Lists are compared with their own equals, so two results match when all three lists hold
        // equal elements in the same order.
        if (!Intrinsics.areEqual(this.incidents, migrationResult.incidents)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.migratedSessions, migrationResult.migratedSessions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.migratedTimeStamps, migrationResult.migratedTimeStamps)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three list hashes with the factor 31, consistent with equals; list hashes
        // 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return (((this.incidents.hashCode() * 31) + this.migratedSessions.hashCode()) * 31) + this.migratedTimeStamps.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MigrationResult(incidents=");
        sb.append(this.incidents);
        sb.append(", migratedSessions=");
        sb.append(this.migratedSessions);
        sb.append(", migratedTimeStamps=");
        sb.append(this.migratedTimeStamps);
        sb.append(')');
        return sb.toString();
    }
}
