/*
 * Immutable value holder pairing an id, a name and a session id with a list of events. Equality,
 * hashing and the text form cover all four fields, while only id, name and events have getters.
 * The defaulting constructor lets callers omit the events argument and get a fresh empty list
 * instead.
 */
package com.instabug.apm.cache.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentSpansCacheModel {
    private final long id;

    private final String name;
    private final long sessionId;

    private final List events;

    public FragmentSpansCacheModel(long id, String name, long sessionId, List events) {

        this.id = id;
        this.name = name;
        this.sessionId = sessionId;
        this.events = events;

    }

    // Falls back to an empty event list when the events default bit is set in the mask.
    public /* synthetic */ FragmentSpansCacheModel(long id, String name, long sessionId, List events, int mask, DefaultConstructorMarker marker) {
         // Only bit 8 of the mask is read. A mask of 8 replaces whatever events was passed with a
         // new ArrayList, a mask of 0 keeps the argument, and other bits have no effect.
         this(id, name, sessionId, (mask & 8) != 0 ? new ArrayList() : events);
    }

    public final List getEvents() {
        return events;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentSpansCacheModel)) {
            return false;
        }

        FragmentSpansCacheModel fragmentSpansCacheModel = (FragmentSpansCacheModel) other;

        if (this.id != fragmentSpansCacheModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.name, (Object) fragmentSpansCacheModel.name)) {

            return false;
        }
        if (this.sessionId != fragmentSpansCacheModel.sessionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.events, fragmentSpansCacheModel.events)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as ((id*31 + name)*31 + sessionId)*31 + events,
        // matching the fields compared in equals. Unlike equals, which compares name null-safely,
        // this dereferences name and events, so both must be non-null to hash.
        return this.events.hashCode() + ((Long.hashCode(this.sessionId) + ((this.name.hashCode() + (Long.hashCode(this.id) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FragmentSpansCacheModel(id=");

        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);

        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", events=");
        sb.append(this.events);
        sb.append(')');

        return sb.toString();
    }
}
