/*
 * Wraps a count of seconds as a Time with unit TimeUnit.SECONDS. It uses the same bare-long helper
 * scheme as Milliseconds and adds conversion to milliseconds and addition.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;


public final class Seconds implements Time {
    private final long value;

    private Seconds(long j) {
        this.value = j;
    }

    @Override
    public long getValue() {
        return this.value;
    }

    /**
     * Multiplies by 1000 with no overflow check, so 90 becomes 90000 ms, while values beyond
     * Long.MAX_VALUE / 1000 wrap to a wrong sign or magnitude.
     */
    public static final long getInMillis_MoL0HGc(long j) {
        return Milliseconds.constructor_impl(j * 1000L);
    }

    public static TimeUnit getTimeUnit_impl(long j) {
        return TimeUnit.SECONDS;
    }

    @Override
    public TimeUnit getTimeUnit() {
        return getTimeUnit_impl(this.value);
    }

    /**
     * Adds two bare second counts, so 30 plus 45 gives 75; both arguments must already be seconds,
     * because nothing here checks the unit.
     */
    public static final long plus_d_ewbFk(long j, long j2) {
        return constructor_impl(j + j2);
    }

    public static final int compareTo_dZ_etpc(long j, long other) {
        return Long.compare(j, other);
    }

    public static final Seconds box_impl(long j) {
        return new Seconds(j);
    }

    public static long constructor_impl(long j) {
        return j;
    }

    public static boolean equals_impl(long j, Object id) {
        // Only another Seconds with the same count is equal; a Milliseconds holding the same
        // number is not.
        if (!(id instanceof Seconds)) {
            return false;
        }
        return j == ((Seconds) id).unbox_impl();
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    public static int hashCode_impl(long j) {
        return Long.hashCode(j);
    }

    public static String toString_impl(long j) {
        return "Seconds(value=" + j + ')';
    }

    @Override
    public boolean equals(Object id) {
        return equals_impl(this.value, id);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.value);
    }

    @Override
    public String toString() {
        return toString_impl(this.value);
    }

    public final long unbox_impl() {
        return this.value;
    }
}
