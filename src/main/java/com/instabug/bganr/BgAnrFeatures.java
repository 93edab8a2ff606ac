/*
 * Exposes a constant feature pair, key "bg_anr_availability" mapped to true, through a static
 * getter.
 */
package com.instabug.bganr;

import kotlin.Pair;

import kotlin.TuplesKt;

public abstract class BgAnrFeatures {

    private static final Pair availabilityFeature = TuplesKt.to("bg_anr_availability", Boolean.TRUE);

    public static final Pair getAvailabilityFeature() {
        return availabilityFeature;
    }
}
