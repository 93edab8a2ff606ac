package com.instabug.library.sessionV3.ratingDialogDetection;

import androidx.annotation.NonNull;

import com.instabug.library.map.Mapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mapper of [RatingDialogData] to a JSON string.
 *
 */
public final class RatingDialogDataMapper implements Mapper<RatingDialogData, String> {

    /**
     * Converts a [RatingDialogData] instance into a JSON string.
     * The structure includes dialog duration, end timestamp, and optional keyboard interaction duration.
     */
    @NonNull
    public String toJson(@NonNull RatingDialogData from) {
        try {
            JSONObject ratingStatusJson = new JSONObject();
            // Keys: "etmus" is the end time, "dmus" the dialog duration, "kdmus" the keyboard
            // duration, all in microseconds.
            ratingStatusJson.put("etmus", from.getEndTimeStampMicros());
            ratingStatusJson.put("dmus", from.getDialogDurationMicros());
            Long kDuration = from.getKeyboardDurationMicros();
            // With no keyboard duration, "kdmus" is left out rather than written as null.
            if (kDuration != null) {
                ratingStatusJson.put("kdmus", kDuration);
            }
            return ratingStatusJson.toString();
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so map and toJson declare no checked
            // exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String map(RatingDialogData from) {
        return toJson(from);
    }

    /**
     * Rethrows the given exception unwrapped, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original exception is thrown as it is.
        throw (T) thrown;
    }
}
