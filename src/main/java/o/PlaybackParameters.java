/*
 * Immutable pair of speed and pitch, both required to be positive, with pitch 1 unless given;
 * DEFAULT is speed 1, pitch 1. The constructor precomputes speed times 1000, rounded, which
 * scaleUs uses as a multiplier. toBundle, fromBundle and the static-block creator share keys "0"
 * and "1", and a missing value reads back as 1.
 */
package o;

import android.os.Bundle;

public final class PlaybackParameters implements onChooseActivity {
    public final static PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;

    public final float pitch;

    private final int scaledSpeed;

    static {
        // Builds a bundle creator that is not kept anywhere.
        onChooseActivity.valueOf<PlaybackParameters> creator = bundle -> {
            float speed = bundle.getFloat(keyFor(0), 1f);
            float pitch = bundle.getFloat(keyFor(1), 1f);
            return new PlaybackParameters(speed, pitch);
        };
    }

    public PlaybackParameters(float speed) {
        this(speed, 1f);
    }

    public PlaybackParameters(float speed, float pitch) {
        getAutoSizeTextAvailableSizes.Instrument(speed > 0);
        getAutoSizeTextAvailableSizes.Instrument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        // Speed 1.5 gives 1500, while speed 0.0004 gives 0 because Math.round works on the product
        // 0.4.
        scaledSpeed = Math.round(speed * 1000f);
    }

    /**
     * The result is 1000 times timeUs * speed: at speed 1.5, 2000 becomes 2000 * 1500 = 3,000,000.
     */
    public long scaleUs(long timeUs) {
        return timeUs * scaledSpeed;
    }

    /**
     * Keeps the current pitch, and the new speed goes through the same positive check.
     */
    public PlaybackParameters withSpeed(float speed) {
        return new PlaybackParameters(speed, pitch);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) o;
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }

    @Override
    public String toString() {
        return getTintList.values(
                "PlaybackParameters(speed=%.2f, pitch=%.2f)",
                new Object[]{Float.valueOf(speed), Float.valueOf(pitch)});
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putFloat(keyFor(0), speed);
        bundle.putFloat(keyFor(1), pitch);
        return bundle;
    }

    static PlaybackParameters fromBundle(Bundle bundle) {
        float speed = bundle.getFloat(keyFor(0), 1f);
        // Same keys and defaults as the static-block creator, so a bundle without entries yields
        // speed 1 and pitch 1.
        float pitch = bundle.getFloat(keyFor(1), 1f);
        return new PlaybackParameters(speed, pitch);
    }

    private static String keyFor(int i) {
        return Integer.toString(i, 36);
    }
}
