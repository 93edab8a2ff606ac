/*
 * Describes a session by a primitive start time and a nullable info timestamp, in two variants.
 * InvalidSession carries only those two values, while MigratableSession also carries the session's
 * directory and a background flag. Both variants are value types whose equals and hashCode cover
 * every field, and whose toString labels them "Invalid(...)" or "Migratable(...)". Callers can
 * branch on the variant, since only MigratableSession exposes a directory.
 */
package com.instabug.bganr;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public interface SessionTimeInfo {
    /**
     * May be null in both variants; compare with null-safe equality.
     */
    Long getInfoTimeStamp();

    long getStartTime();

    /**
     * Carries no directory, so nothing on disk is referenced by this variant.
     */
    public static final class InvalidSession implements SessionTimeInfo {
        private final long startTime;
        private final Long infoTimeStamp;

        public InvalidSession(long startTime, Long infoTimeStamp) {
            this.startTime = startTime;
            this.infoTimeStamp = infoTimeStamp;
        }

        @Override // com.instabug.bganr.SessionTimeInfo
        public long getStartTime() {
            return this.startTime;
        }

        @Override // com.instabug.bganr.SessionTimeInfo
        public Long getInfoTimeStamp() {
            return this.infoTimeStamp;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InvalidSession)) {
                return false;
            }
            InvalidSession invalidSession = (InvalidSession) other;
            // Start times are compared as primitives, timestamps with null-safe equality, so two
            // sessions with a null timestamp and the same start time are equal.
            if (getStartTime() != invalidSession.getStartTime()) {
                return false;
            }
            if (!Intrinsics.areEqual(getInfoTimeStamp(), invalidSession.getInfoTimeStamp())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null timestamp contributes 0; startTime 5 with a null timestamp gives
            // Long.hashCode(5) * 31 + 0 = 155.
            return (Long.hashCode(getStartTime()) * 31) + (getInfoTimeStamp() == null ? 0 : getInfoTimeStamp().hashCode());
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The label is "Invalid" rather than the class name, so log output stays short.
            sb.append("Invalid(startTime=");
            sb.append(getStartTime());
            sb.append(", infoTimeStamp=");
            sb.append(getInfoTimeStamp());
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class MigratableSession implements SessionTimeInfo {
        private final File directory;
        private final long startTime;
        private final boolean isBackground;
        private final Long infoTimeStamp;

        public MigratableSession(File directory, long startTime, boolean isBackground, Long infoTimeStamp) {
            // The directory is required, unlike the nullable info timestamp; a null directory
            // makes checkNotNullParameter throw.
            Intrinsics.checkNotNullParameter(directory, "directory");
            this.directory = directory;
            this.startTime = startTime;
            this.isBackground = isBackground;
            this.infoTimeStamp = infoTimeStamp;
        }

        @Override // com.instabug.bganr.SessionTimeInfo
        public long getStartTime() {
            return this.startTime;
        }

        @Override // com.instabug.bganr.SessionTimeInfo
        public Long getInfoTimeStamp() {
            return this.infoTimeStamp;
        }

        public final File getDirectory() {
            return this.directory;
        }

        public final boolean isBackground() {
            return this.isBackground;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MigratableSession)) {
                return false;
            }
            MigratableSession migratableSession = (MigratableSession) other;
            // File equality compares abstract paths, not whether the directory exists or what it
            // contains.
            if (!Intrinsics.areEqual(this.directory, migratableSession.directory)) {
                return false;
            }
            if (getStartTime() != migratableSession.getStartTime()) {
                return false;
            }
            if (this.isBackground != migratableSession.isBackground) {
                return false;
            }
            if (!Intrinsics.areEqual(getInfoTimeStamp(), migratableSession.getInfoTimeStamp())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.directory.hashCode();
            // The background flag adds 1 when true and 0 when false before the timestamp's hash is
            // folded in with another factor of 31.
            int result2 = (((result * 31) + Long.hashCode(getStartTime())) * 31) + (this.isBackground ? 1 : 0);
            return (result2 * 31) + (getInfoTimeStamp() == null ? 0 : getInfoTimeStamp().hashCode());
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The label is "Migratable" rather than the class name, matching the short label used
            // by the other variant.
            sb.append("Migratable(directory=");
            sb.append(this.directory);
            sb.append(", startTime=");
            sb.append(getStartTime());
            sb.append(", isBackground=");
            sb.append(this.isBackground);
            sb.append(", infoTimeStamp=");
            sb.append(getInfoTimeStamp());
            sb.append(')');
            return sb.toString();
        }
    }
}
