/*
 * Turns one analytics snapshot into a compact JSON object with short keys. It holds per-source log
 * counts, their sum, the screenshot count, drop counters and errors, plus a "dd" array naming each
 * kind of data drop that occurred. JSONException escapes map unchecked through sneakyThrow, since
 * map here declares no checked exception.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.map.Mapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MonitoringLogMapper implements Mapper<MutableAnalytics, JSONObject> {

    private static final String STR_DATA_DROPPED = "dd";
    private static final String STR_SR_METADATA_COUNT = "sml";
    private static final String STR_USER_STEPS_COUNT = "ul";
    private static final String STR_TOTAL = "t";
    private static final String STR_INSTABUG_LOGS_COUNT = "il";
    private static final String STR_NETWORK_LOGS_COUNT = "nl";
    private static final String STR_TOTAL_screenShots = "st";
    private static final String STR_SAMPLING_DROPS = "s";
    private static final String STR_SESSION_SIZE_VIOLATION_DROPS = "ss";
    private static final String STR_SCREENSHOT_VIOLATION_DROPS = "sss";
    private static final String STR_ERRORS = "e";
    private static final String SAMPLING_DATA_DROP_TAG = "Sampling";
    private static final String DISK_SIZE_DATA_DROP_TAG = "DiskSize";
    private static final String SESSION_SIZE_DATA_DROP_TAG = "SessionSize";
    private static final String SCREENSHOT_STORAGE_SIZE_TAG = "ScreenshotsSize";

    @Override
    public JSONObject map(MutableAnalytics from) {
        try {
            JSONObject analytics = new JSONObject();

            JSONArray tags = buildDataTags(from);
            // The "dd" key is left out entirely when no drop occurred, rather than written as an
            // empty array.
            if (tags.length() != 0) {
                analytics.put(STR_DATA_DROPPED, tags);
            }
            analytics.put(STR_INSTABUG_LOGS_COUNT, from.getIbgLogsCount());
            analytics.put(STR_NETWORK_LOGS_COUNT, from.getNetworkLogsCount());
            analytics.put(STR_USER_STEPS_COUNT, from.getUserStepsCount());
            analytics.put(STR_SR_METADATA_COUNT, from.getScreenshotsMetadataCount());

            // The total sums four counts and leaves screenshots out. For example, 2 Instabug logs,
            // 3 network logs, 1 user step and 4 metadata entries give 10, while "st" carries the
            // screenshot count separately.
            analytics.put(STR_TOTAL, from.getIbgLogsCount() + from.getNetworkLogsCount()
                    + from.getUserStepsCount() + from.getScreenshotsMetadataCount());

            analytics.put(STR_TOTAL_screenShots, from.getScreenshotsCount());
            analytics.put(STR_SAMPLING_DROPS, from.getSamplingDrops());
            analytics.put(STR_SESSION_SIZE_VIOLATION_DROPS, from.getSessionStorageViolationDrops());
            analytics.put(STR_SCREENSHOT_VIOLATION_DROPS, from.getScreenshotsStorageViolationDrops());
            analytics.put(STR_ERRORS, new JSONArray(from.getErrors()));

            return analytics;
        } catch (JSONException exception) {
            throw sneakyThrow(exception);
        }
    }

    private JSONArray buildDataTags(MutableAnalytics from) {
        // Tags follow a fixed order: Sampling, SessionSize, DiskSize, ScreenshotsSize. Five
        // sampling drops with the aggregate flag set give ["Sampling","DiskSize"].
        JSONArray tags = new JSONArray();

        // put drop types to be included in data.

        // check for sampling drops
        if (from.getSamplingDrops() > 0L) {
            tags.put(SAMPLING_DATA_DROP_TAG);
        }

        // check for session storage violation
        if (from.getSessionStorageViolationDrops() > 0L) {
            tags.put(SESSION_SIZE_DATA_DROP_TAG);
        }

        // check for global storage violation per upload.
        if (from.getAggregateStorageViolation()) {
            // Unlike the other tags, this one comes from a boolean flag, not a count above zero.
            tags.put(DISK_SIZE_DATA_DROP_TAG);
        }

        // check for our screenshots cap
        if (from.getScreenshotsStorageViolationDrops() > 0L) {
            tags.put(SCREENSHOT_STORAGE_SIZE_TAG);
        }
        return tags;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
        // compiler sees the branch end; the method never returns.
        throw (T) thrown;
    }
}
