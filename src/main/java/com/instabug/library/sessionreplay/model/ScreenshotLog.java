/*
 * Holds one captured screen bitmap with its screen name, orientation and timestamp. It is built
 * only through Builder, which returns null unless every required field is set. The bitmap sits in
 * a mutable field that can be swapped for a scaled copy or dropped. getSrJsonRep serialises only
 * the metadata plus the identifier that names the image.
 */
package com.instabug.library.sessionreplay.model;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.bitmap.BitmapScaler;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenshotLog implements SessionLog {
    /**
     * Every instance reports this tag as its log type.
     */
    private static final String LOG_TYPE_TAG = "SCREENSHOT";

    private final String screenshotIdentifier;
    private final String screenName;
    private final String screenLongName;
    private final String orientation;
    private final long timestamp;
    /**
     * Not final, because scaleScreenshot replaces it and clearScreenshot nulls it; the other
     * fields never change after construction.
     */
    private Bitmap screenshot;
    private final String logType;

    private ScreenshotLog(
            Bitmap screenshot,
            String screenshotIdentifier,
            String screenName,
            String screenLongName,
            String orientation,
            long timestamp
    ) {
        this.screenshotIdentifier = screenshotIdentifier;
        this.screenName = screenName;
        this.screenLongName = screenLongName;
        this.orientation = orientation;
        this.timestamp = timestamp;
        this.screenshot = screenshot;
        this.logType = LOG_TYPE_TAG;
    }

    public final Bitmap getScreenshot() {
        return screenshot;
    }

    public final String getScreenshotIdentifier() {
        return screenshotIdentifier;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Afterwards getScreenshot returns null and a later scaleScreenshot does nothing.
     */
    public final void clearScreenshot() {
        screenshot = null;
    }

    @Override
    public String getLogType() {
        return logType;
    }

    @Override
    public JSONObject getSrJsonRep() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("timestamp", getTimestamp());
        json.put("log_type", getLogType());
        json.put("screenshot_identifier", screenshotIdentifier);
        json.put("screen_name", screenName);
        json.put("screen_long_name", screenLongName);
        json.put("orientation", orientation);
        return json;
    }

    /**
     * The scaler is called only when a bitmap is present, and its result replaces the bitmap held
     * here.
     */
    public final void scaleScreenshot(BitmapScaler scaler) {
        Bitmap current = this.screenshot;
        this.screenshot = current != null ? scaler.scale(current) : null;
    }

    public static final class Builder {
        private String screenName;
        private String orientation;
        private long timestamp;
        private final Bitmap screenshot;

        public Builder(Bitmap screenshot) {
            this.screenshot = screenshot;
        }

        public final Builder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public final Builder setOrientation(String viewOrientation) {
            this.orientation = viewOrientation;
            return this;
        }

        private boolean isValid() {
            // A timestamp of 0 counts as unset, so a log stamped at 0 cannot be built.
            return screenshot != null && screenName != null && orientation != null && timestamp != 0L;
        }

        public final Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Returns null rather than throwing when isValid fails, so callers must check the result.
         */
        public final ScreenshotLog build() {
            ScreenshotLog log = null;
            if (isValid()) {
                // The identifier depends only on the timestamp: 12345 gives "sr_12345.jpeg", so
                // two logs with the same timestamp share one identifier.
                String screenshotIdentifier = String.format("sr_%s.jpeg", timestamp);
                // The short name is the text after the last dot, so "com.app.Main" gives "Main".
                // A name with no dot is kept whole.
                String shortName = CollectionsKt.lastOrNull(
                        StringsKt.split(screenName, new String[]{"."}, false, 0));
                // A trailing dot, as in "com.app.", leaves an empty short name rather than "NA".
                String name = shortName == null ? "NA" : shortName;
                String longName = screenName == null ? "NA" : screenName;
                log = new ScreenshotLog(screenshot, screenshotIdentifier, name, longName, orientation, timestamp);
            }
            return log;
        }
    }
}
