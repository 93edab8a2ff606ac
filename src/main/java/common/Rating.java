/*
 * Base for rating types that can be rebuilt from a Bundle. Both restore and CREATOR read an int
 * type under key "0". Types 0 to 3 hand the bundle to the HeartRating, Percentage, StarRating or
 * ThumbRating creator.
 */
package common;

import android.os.Bundle;

public abstract class Rating implements Bundleable {
    public static final Bundleable.Creator<Rating> CREATOR;

    Rating() {}

    private static Rating readRating(Bundle bundle) {
        // A missing type key reads as -1, which falls through to the IllegalArgumentException.
        int type = bundle.getInt(keyForField(0), -1);
        if (type == 0) {
            return HeartRating.CREATOR.fromBundle(bundle);
        }
        if (type == 1) {
            return Percentage.CREATOR.fromBundle(bundle);
        }
        if (type == 2) {
            return StarRating.CREATOR.fromBundle(bundle);
        }
        if (type == 3) {
            return ThumbRating.CREATOR.fromBundle(bundle);
        }
        StringBuilder sb = new StringBuilder("Unknown RatingType: ");
        sb.append(type);
        throw new IllegalArgumentException(sb.toString());
    }

    private static String keyForField(int n) {
        return Integer.toString(n, 36);
    }

    public static Rating restore(Bundle bundle) {
        return readRating(bundle);
    }

    static {
        CREATOR = bundle -> readRating(bundle);
    }
}
