/*
 * A percent value in [0, 100], or -1 for an instance made without one, that round-trips through a
 * Bundle. toBundle writes 1 under key "0" and the float under key "1", and CREATOR reads both
 * back.
 */
package o;

import android.os.Bundle;

public final class Percentage extends measureContentWidth {
    public final static onChooseActivity.valueOf<Percentage> CREATOR = bundle -> {
        // The int under key "0" must be 1, the value toBundle writes, and a missing key reads as
        // -1.
        getAutoSizeTextAvailableSizes.Instrument(bundle.getInt(keyFor(0), -1) == 1);
        float percent = bundle.getFloat(keyFor(1), -1f);
        // A stored -1 rebuilds the no-argument instance, since the range-checked constructor only
        // takes 0 to 100.
        return percent == -1f ? new Percentage() : new Percentage(percent);
    };

    private final float percent;

    public Percentage() {
        percent = -1.0f;
    }

    public Percentage(float percent) {
        getAutoSizeTextAvailableSizes.Instrument(percent >= 0f && percent <= 100f, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    @Override
    public int hashCode() {
        return setHintScreenTimeout.Instrument(percent);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Percentage)) {
            return false;
        }
        Percentage otherPercentage = (Percentage) other;
        return percent == otherPercentage.percent;
    }

    @Override
    public Bundle toBundle() {
        Bundle base = new Bundle();
        base.putInt(keyFor(0), 1);
        base.putFloat(keyFor(1), percent);
        return base;
    }

    private static String keyFor(int i) {
        return Integer.toString(i, 36);
    }
}
