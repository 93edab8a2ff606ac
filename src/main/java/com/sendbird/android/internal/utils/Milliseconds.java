/*
 * Wraps a count of milliseconds as a Time whose unit is always TimeUnit.MILLISECONDS. The static
 * helpers work on the bare long, so callers can compare, hash and print values without an
 * instance. box_impl builds an instance, unbox_impl reads the count back, and the instance
 * overrides delegate to the same helpers.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;


public final class Milliseconds implements Time {
    private final long value;

    private Milliseconds(long j) {
        this.value = j;
    }

    @Override
    public long getValue() {
        return this.value;
    }

    public static TimeUnit getTimeUnit_impl(long j) {
        return TimeUnit.MILLISECONDS;
    }

    @Override
    public TimeUnit getTimeUnit() {
        return getTimeUnit_impl(this.value);
    }

    public static final int compareTo_nRu0N0E(long j, long other) {
        return Long.compare(j, other);
    }

    public static final Milliseconds box_impl(long j) {
        return new Milliseconds(j);
    }

    public static long constructor_impl(long j) {
        return j;
    }

    public static boolean equals_impl(long j, Object id) {
        // Type matters as well as value: Milliseconds(5) never equals Seconds(5), because anything
        // that is not a Milliseconds returns false here first.
        if (!(id instanceof Milliseconds)) {
            return false;
        }
        return j == ((Milliseconds) id).unbox_impl();
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    public static int hashCode_impl(long j) {
        return Long.hashCode(j);
    }

    public static String toString_impl(long j) {
        return "Milliseconds(value=" + j + ')';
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
