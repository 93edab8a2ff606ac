/*
 * Immutable value holder for one timed event: an id, a name, a start time, a duration and a
 * fragment id. Equality, hashing and the text form use all five fields, but getters exist only for
 * name, start time and duration.
 */
package com.instabug.apm.cache.model;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentSpansEventCacheModel {
    private final long id;

    private final String name;
    private final long startTime;

    private final long duration;
    /**
     * Read only by equals, hashCode and toString; no getter exposes it.
     */
    private final long fragmentId;

    public FragmentSpansEventCacheModel(long id, String name, long startTime, long duration, long fragmentId) {

        this.id = id;
        this.name = name;

        this.startTime = startTime;
        this.duration = duration;
        this.fragmentId = fragmentId;
    }

    public final long getDuration() {
        return duration;
    }

    public final String getName() {
        return name;
    }

    public final long getStartTime() {
        return startTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentSpansEventCacheModel)) {
            return false;
        }

        FragmentSpansEventCacheModel fragmentSpansEventCacheModel = (FragmentSpansEventCacheModel) other;

        if (this.id != fragmentSpansEventCacheModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.name, (Object) fragmentSpansEventCacheModel.name)) {


            return false;
        }
        if (this.startTime != fragmentSpansEventCacheModel.startTime) {
            return false;
        }
        if (this.duration != fragmentSpansEventCacheModel.duration) {
            return false;
        }
        if (this.fragmentId != fragmentSpansEventCacheModel.fragmentId) {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode() {
        // Each earlier field picks up one more factor of 31, so id's hash is scaled by 31^4 =
        // 923521 while fragmentId's is added unscaled, with int overflow wrapping silently. name
        // must be non-null here.
        return Long.hashCode(this.fragmentId) + ((Long.hashCode(this.duration) + ((Long.hashCode(this.startTime) + ((this.name.hashCode() + (Long.hashCode(this.id) * 31)) * 31)) * 31)) * 31);

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FragmentSpansEventCacheModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", startTime=");
        sb.append(this.startTime);

        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", fragmentId=");
        sb.append(this.fragmentId);
        sb.append(')');

        return sb.toString();
    }
}
