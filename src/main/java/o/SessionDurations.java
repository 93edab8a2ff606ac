/*
 * Reads the remaining license and playback durations from a DRM session's key status map and
 * returns them as a pair, license first. A null map yields a null pair instead.
 */
package o;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

public final class SessionDurations {
    public static android.util.Pair<Long, Long> getDurations(DrmSession drmSession) {
        Map<String, String> cryptoConfig = drmSession.queryKeyStatus();
        return cryptoConfig == null
            ? null
            : new android.util.Pair<>(
                    parseDuration(cryptoConfig, "LicenseDurationRemaining"),
                    parseDuration(cryptoConfig, "PlaybackDurationRemaining"));
    }

    // Falls back to Long.MIN_VALUE + 1 when the value is missing or not a number.
    private static long parseDuration(Map<String, String> map, String name) {
        try {
            String value = map == null ? null : map.get(name);
            // For example, "3600" parses to 3600, while text such as "abc" throws and is caught
            // below.
            return value != null ? Long.parseLong(value) : -9223372036854775807L;
        } catch (NumberFormatException e) {
            return -9223372036854775807L;
        }
    }
}
