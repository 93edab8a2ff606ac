/*
 * Keeps per-session counters of Session Replay logs, screenshots and drops, plus one storage flag
 * and a set of error strings, and converts them to and from a flat JSON object. The keys written
 * by toJson are the same keys read by SessionAnalyticsParser.fromJson. Instances are mutable:
 * counters change through setters, and the error set is changed in place through getErrors. The
 * masked constructor and copy$default fill left-out arguments according to bit flags. The parser
 * builds an all-default instance with the masked constructor and then sets each field from the
 * JSON.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.JsonConvertible;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Analytics data structure for a single SR session.
 */
public final class MutableAnalytics implements JsonConvertible {

    /**
     * Single shared holder created when the class loads; it declares nothing but its two
     * constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Session ID.
     */
    private final String sessionId;

    /**
     * IBG logs count.
     */
    private long ibgLogsCount;

    /**
     * Network logs count.
     */
    private long networkLogsCount;

    /**
     * User steps logs count.
     */
    private long userStepsCount;

    /**
     * Screenshots metadata logs count.
     */
    private long screenshotsMetadataCount;

    /**
     * Screenshots images count.
     */
    private long screenshotsCount;

    /**
     * Total dropped logs count due to sampling.
     */
    private long samplingDrops;

    /**
     * Total dropped logs count due to exceeding SR max session storage.
     */
    private long sessionStorageViolationDrops;

    /**
     * Total dropped images count due to exceeding SR max screenshots storage.
     */
    private long screenshotsStorageViolationDrops;

    /**
     * Whether the aggregate storage limit was violated.
     */
    private boolean aggregateStorageViolation;

    /**
     * Errors encountered while processing log data.
     */
    private final Set<String> errors;

    /**
     * Creates a new instance of {@link MutableAnalytics}.
     *
     * @param sessionId The session ID associated with the analytics.
     */
    public MutableAnalytics(
            final String sessionId,
            final long ibgLogsCount,
            final long networkLogsCount,
            final long userStepsCount,
            final long screenshotsMetadataCount,
            final long screenshotsCount,
            final long samplingDrops,
            final long sessionStorageViolationDrops,
            final long screenshotsStorageViolationDrops,
            final boolean aggregateStorageViolation,
            final Set<String> errors
    ) {
        // The errors set is stored by reference, so later changes made to that set, by the caller
        // or through getErrors, show up in this instance and in its JSON.
        this.sessionId = sessionId;
        this.ibgLogsCount = ibgLogsCount;
        this.networkLogsCount = networkLogsCount;
        this.userStepsCount = userStepsCount;
        this.screenshotsMetadataCount = screenshotsMetadataCount;
        this.screenshotsCount = screenshotsCount;
        this.samplingDrops = samplingDrops;
        this.sessionStorageViolationDrops = sessionStorageViolationDrops;
        this.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops;
        this.aggregateStorageViolation = aggregateStorageViolation;
        this.errors = errors;
    }

    // Uses default values for every parameter whose bit is set in defaultsMask.
    public MutableAnalytics(
            final String sessionId,
            final long ibgLogsCount,
            final long networkLogsCount,
            final long userStepsCount,
            final long screenshotsMetadataCount,
            final long screenshotsCount,
            final long samplingDrops,
            final long sessionStorageViolationDrops,
            final long screenshotsStorageViolationDrops,
            final boolean aggregateStorageViolation,
            final Set<String> errors,
            final int defaultsMask,
            final DefaultConstructorMarker marker
    ) {
        // Bit 0x1 is never tested here, so the session id is always the one passed in. Bits 0x2 to
        // 0x200 reset a counter or the flag to 0 or false. Bit 0x400 puts in a new empty
        // LinkedHashSet in place of the errors argument, which lets callers pass null for it. The
        // marker is never read.
        this(
                sessionId,
                (defaultsMask & 0x2) != 0 ? 0L : ibgLogsCount,
                (defaultsMask & 0x4) != 0 ? 0L : networkLogsCount,
                (defaultsMask & 0x8) != 0 ? 0L : userStepsCount,
                (defaultsMask & 0x10) != 0 ? 0L : screenshotsMetadataCount,
                (defaultsMask & 0x20) != 0 ? 0L : screenshotsCount,
                (defaultsMask & 0x40) != 0 ? 0L : samplingDrops,
                (defaultsMask & 0x80) != 0 ? 0L : sessionStorageViolationDrops,
                (defaultsMask & 0x100) != 0 ? 0L : screenshotsStorageViolationDrops,
                (defaultsMask & 0x200) != 0 ? false : aggregateStorageViolation,
                (defaultsMask & 0x400) != 0 ? new LinkedHashSet<String>() : errors
        );
    }

    /**
     * Each setter overwrites one counter with no range check, so a negative value is stored as
     * given; sessionId and errors have no setters because they are final.
     */
    public void setIbgLogsCount(long ibgLogsCount) {
        this.ibgLogsCount = ibgLogsCount;
    }



    public void setNetworkLogsCount(long networkLogsCount) {
        this.networkLogsCount = networkLogsCount;
    }



    public long getIbgLogsCount() {
        return ibgLogsCount;
    }


    public long getNetworkLogsCount() {
        return networkLogsCount;
    }

    public void setScreenshotsMetadataCount(long screenshotsMetadataCount) {
        this.screenshotsMetadataCount = screenshotsMetadataCount;
    }

    public long getScreenshotsCount() {
        return screenshotsCount;
    }

    public long getScreenshotsMetadataCount() {
        return screenshotsMetadataCount;
    }

    public void setUserStepsCount(long userStepsCount) {
        this.userStepsCount = userStepsCount;
    }



    public String getSessionId() {
        return sessionId;
    }


    public long getSessionStorageViolationDrops() {
        return sessionStorageViolationDrops;
    }

    public long getUserStepsCount() {
        return userStepsCount;
    }



    /**
     * Converts the analytics to a JSON object.
     *
     * @return A JSON object representing the analytics, or null if it could not be built.
     */
    @Override
    public JSONObject toJson() {
        // Builds a new object on every call, with one key per field and the errors written as a
        // JSON array. Any exception thrown while building is caught and null is returned, so
        // callers must check for null.
        try {
            JSONObject json = new JSONObject();
            json.put("session_id", sessionId);
            json.put("ibg_logs_count", ibgLogsCount);
            json.put("network_logs_count", networkLogsCount);
            json.put("user_steps_count", userStepsCount);
            json.put("screenshots_metadata_count", screenshotsMetadataCount);
            json.put("screenshots_count", screenshotsCount);
            json.put("sampling_drops", samplingDrops);
            json.put("session_storage_violation_drops", sessionStorageViolationDrops);
            json.put("screenshots_storage_violation_drops", screenshotsStorageViolationDrops);
            json.put("aggregate_storage_violation", aggregateStorageViolation);
            // The array is filled from the set's current contents, so the set's iteration order
            // decides the order of errors in the JSON.
            json.put("errors", new JSONArray(errors));
            return json;
        } catch (Throwable t) {
            return null;
        }
    }

    public boolean getAggregateStorageViolation() {
        return aggregateStorageViolation;
    }

    /**
     * Returns the live set and not a copy. The parser depends on this to add errors after
     * construction, and any caller that changes the set changes this instance.
     */
    public Set<String> getErrors() {
        return errors;
    }



    public void setSamplingDrops(long samplingDrops) {
        this.samplingDrops = samplingDrops;
    }

    public void setScreenshotsCount(long screenshotsCount) {
        this.screenshotsCount = screenshotsCount;
    }

    public long getSamplingDrops() {
        return samplingDrops;
    }

    public void setScreenshotsStorageViolationDrops(long screenshotsStorageViolationDrops) {
        this.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops;
    }

    public void setSessionStorageViolationDrops(long sessionStorageViolationDrops) {
        this.sessionStorageViolationDrops = sessionStorageViolationDrops;
    }

    public long getScreenshotsStorageViolationDrops() {
        return screenshotsStorageViolationDrops;
    }

    public void setAggregateStorageViolation(boolean aggregateStorageViolation) {
        this.aggregateStorageViolation = aggregateStorageViolation;
    }

    // Copies the instance, keeping the current value of every parameter whose bit is set in defaultsMask.
    public static MutableAnalytics copy$default(
            final MutableAnalytics analytics,
            final String sessionId,
            final long ibgLogsCount,
            final long networkLogsCount,
            final long userStepsCount,
            final long screenshotsMetadataCount,
            final long screenshotsCount,
            final long samplingDrops,
            final long sessionStorageViolationDrops,
            final long screenshotsStorageViolationDrops,
            final boolean aggregateStorageViolation,
            final Set<String> errors,
            final int defaultsMask,
            final Object marker
    ) {
        // Unlike the masked constructor, bit 0x1 counts here and keeps the current session id. For
        // example, mask 0x401 keeps this instance's id and error set and takes every counter and
        // the flag from the arguments. When bit 0x400 is set, both instances hold the same set
        // object, so an error added to one also appears in the other.
        return analytics.copy(
                (defaultsMask & 0x1) != 0 ? analytics.sessionId : sessionId,
                (defaultsMask & 0x2) != 0 ? analytics.ibgLogsCount : ibgLogsCount,
                (defaultsMask & 0x4) != 0 ? analytics.networkLogsCount : networkLogsCount,
                (defaultsMask & 0x8) != 0 ? analytics.userStepsCount : userStepsCount,
                (defaultsMask & 0x10) != 0 ? analytics.screenshotsMetadataCount : screenshotsMetadataCount,
                (defaultsMask & 0x20) != 0 ? analytics.screenshotsCount : screenshotsCount,
                (defaultsMask & 0x40) != 0 ? analytics.samplingDrops : samplingDrops,
                (defaultsMask & 0x80) != 0 ? analytics.sessionStorageViolationDrops : sessionStorageViolationDrops,
                (defaultsMask & 0x100) != 0
                        ? analytics.screenshotsStorageViolationDrops
                        : screenshotsStorageViolationDrops,
                (defaultsMask & 0x200) != 0 ? analytics.aggregateStorageViolation : aggregateStorageViolation,
                (defaultsMask & 0x400) != 0 ? analytics.errors : errors
        );
    }

    public MutableAnalytics copy(
            final String sessionId,
            final long ibgLogsCount,
            final long networkLogsCount,
            final long userStepsCount,
            final long screenshotsMetadataCount,
            final long screenshotsCount,
            final long samplingDrops,
            final long sessionStorageViolationDrops,
            final long screenshotsStorageViolationDrops,
            final boolean aggregateStorageViolation,
            final Set<String> errors
    ) {
        // Passes every argument straight to the main constructor, so the errors argument becomes
        // shared by reference with the new instance.
        return new MutableAnalytics(
                sessionId,
                ibgLogsCount,
                networkLogsCount,
                userStepsCount,
                screenshotsMetadataCount,
                screenshotsCount,
                samplingDrops,
                sessionStorageViolationDrops,
                screenshotsStorageViolationDrops,
                aggregateStorageViolation,
                errors
        );
    }

    @Override
    public boolean equals(Object other) {
        // Compares all eleven fields. Errors use Set equality, so two sets holding the same
        // strings match whatever their insertion order.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MutableAnalytics)) {
            return false;
        }
        MutableAnalytics that = (MutableAnalytics) other;
        return Objects.equals(sessionId, that.sessionId)
                && ibgLogsCount == that.ibgLogsCount
                && networkLogsCount == that.networkLogsCount
                && userStepsCount == that.userStepsCount
                && screenshotsMetadataCount == that.screenshotsMetadataCount
                && screenshotsCount == that.screenshotsCount
                && samplingDrops == that.samplingDrops
                && sessionStorageViolationDrops == that.sessionStorageViolationDrops
                && screenshotsStorageViolationDrops == that.screenshotsStorageViolationDrops
                && aggregateStorageViolation == that.aggregateStorageViolation
                && Objects.equals(errors, that.errors);
    }

    @Override
    public int hashCode() {
        // Combines the same eleven fields as equals, in the same order, by multiplying by 31 at
        // each step, so equal instances give equal hashes. Because the error set is mutable,
        // changing it after the instance is stored in a hash-based collection changes the
        // instance's hash.
        int result = sessionId.hashCode();
        result = result * 31 + Long.hashCode(ibgLogsCount);
        result = result * 31 + Long.hashCode(networkLogsCount);
        result = result * 31 + Long.hashCode(userStepsCount);
        result = result * 31 + Long.hashCode(screenshotsMetadataCount);
        result = result * 31 + Long.hashCode(screenshotsCount);
        result = result * 31 + Long.hashCode(samplingDrops);
        result = result * 31 + Long.hashCode(sessionStorageViolationDrops);
        result = result * 31 + Long.hashCode(screenshotsStorageViolationDrops);
        result = result * 31 + (aggregateStorageViolation ? 1 : 0);
        return result * 31 + errors.hashCode();
    }

    @Override
    public String toString() {
        // Labels the output SRAnalytics and not the class name, and lists the fields in
        // declaration order.
        return "SRAnalytics(sessionId=" + sessionId
                + ", ibgLogsCount=" + ibgLogsCount
                + ", networkLogsCount=" + networkLogsCount
                + ", userStepsCount=" + userStepsCount
                + ", screenshotsMetadataCount=" + screenshotsMetadataCount
                + ", screenshotsCount=" + screenshotsCount
                + ", samplingDrops=" + samplingDrops
                + ", sessionStorageViolationDrops=" + sessionStorageViolationDrops
                + ", screenshotsStorageViolationDrops=" + screenshotsStorageViolationDrops
                + ", aggregateStorageViolation=" + aggregateStorageViolation
                + ", errors=" + errors
                + ')';
    }

    /**
         * Parser for creating MutableAnalytics from JSON.
         */
        public static final class SessionAnalyticsParser {
            /**
             * The private constructor keeps every caller on this one shared instance.
             */
            public static final SessionAnalyticsParser INSTANCE = new SessionAnalyticsParser();
            private SessionAnalyticsParser() {
            }

            /**
             * Returns null when session_id is absent, when json itself is null (the has call
             * throws and the catch returns null), or when anything else throws. Otherwise every
             * field missing from the JSON keeps its default of 0, false or an empty set.
             */
            public MutableAnalytics fromJson(final JSONObject json) {
                try {
                    // Only the presence of the session_id key decides whether an instance is built
                    // at all.
                    String id = json.has("session_id")
                            ? json.optString("session_id")
                            : null;

                    // Mask 2046 is 0x7FE, which sets every bit from 0x2 through 0x400. The masked
                    // constructor therefore ignores every argument after the id, and the starting
                    // instance has all counters at 0, the flag false and a new empty
                    // LinkedHashSet, so the null passed for errors is never stored.
                    MutableAnalytics a = (id != null)
                            ? new MutableAnalytics(
                            id,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            false,
                            null,
                            2046,
                            null)
                            : null;

                    // Each count is read only when its key exists, and a missing key leaves 0. The
                    // reads still run when a is null, but their results are then dropped.
                    long ibg = json.has("ibg_logs_count")
                            ? json.optLong("ibg_logs_count")
                            : 0L;
                    if (a != null) a.setIbgLogsCount(ibg);

                    long net = json.has("network_logs_count")
                            ? json.optLong("network_logs_count")
                            : 0L;
                    if (a != null) a.setNetworkLogsCount(net);

                    long usr = json.has("user_steps_count")
                            ? json.optLong("user_steps_count")
                            : 0L;
                    if (a != null) a.setUserStepsCount(usr);

                    long smc = json.has("screenshots_metadata_count")
                            ? json.optLong("screenshots_metadata_count")
                            : 0L;
                    if (a != null) a.setScreenshotsMetadataCount(smc);

                    long sc = json.has("screenshots_count")
                            ? json.optLong("screenshots_count")
                            : 0L;
                    if (a != null) a.setScreenshotsCount(sc);

                    long sd = json.has("sampling_drops")
                            ? json.optLong("sampling_drops")
                            : 0L;
                    if (a != null) a.setSamplingDrops(sd);

                    long ssvd = json.has("session_storage_violation_drops")
                            ? json.optLong("session_storage_violation_drops")
                            : 0L;
                    if (a != null) a.setSessionStorageViolationDrops(ssvd);

                    long scvd = json.has("screenshots_storage_violation_drops")
                            ? json.optLong("screenshots_storage_violation_drops")
                            : 0L;
                    if (a != null) a.setScreenshotsStorageViolationDrops(scvd);

                    // A missing key leaves the flag false, the same as the constructor default.
                    boolean agsv = json.has("aggregate_storage_violation")
                            ? json.optBoolean("aggregate_storage_violation")
                            : false;
                    if (a != null) a.setAggregateStorageViolation(agsv);

                    // optJSONArray gives null for a missing key or for a value that is not an
                    // array, and in both cases the error set stays empty.
                    JSONArray errArray = json.optJSONArray("errors");
                    Set<String> parsed = errArray != null
                            ? JsonExtKt.toMutableStringSet(errArray)
                            : null;
                    // Parsed strings are added into the set created by the masked constructor, not
                    // put in its place, so repeated strings in the JSON array collapse into one
                    // entry.
                    if (parsed != null && a != null) {
                        Set<String> errSet = a.getErrors();
                        if (errSet != null) errSet.addAll(parsed);
                    }

                    return a;
                } catch (Throwable t) {
                    return null;
                }
            }
        }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Forwards to the private constructor; the marker argument is never read.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
