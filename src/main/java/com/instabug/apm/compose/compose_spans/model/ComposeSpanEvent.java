/*
 * Holds an id, a composable name, an event id and a time capture, all in final fields set once by
 * the constructor. Equality, hashing and toString cover all four fields, so two events match only
 * when every field matches.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a pending lifecycle event for a composable.
 */
public final class ComposeSpanEvent {
    private final int id;
    private final String composableName;
    private final int eventId;
    private final EventTimeMetricCapture timeCapture;

    /**
     * Name and time capture must be non-null; the two int ids are taken as given with no range
     * check.
     */
    public ComposeSpanEvent(int id, String composableName, int eventId, EventTimeMetricCapture timeCapture) {
        Intrinsics.checkNotNullParameter(composableName, "composableName");
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.id = id;
        this.composableName = composableName;
        this.eventId = eventId;
        this.timeCapture = timeCapture;
    }

    public final String getComposableName() {
        return this.composableName;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final int getId() {
        return this.id;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return this.timeCapture;
    }

    /**
     * Fields are compared in declaration order, and the time captures by their own equals, so two
     * events with the same ids and name but different captures are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposeSpanEvent)) {
            return false;
        }
        ComposeSpanEvent composeSpanEvent = (ComposeSpanEvent) other;
        if (this.id != composeSpanEvent.id) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.composableName, (Object) composeSpanEvent.composableName)) {
            return false;
        }
        if (this.eventId != composeSpanEvent.eventId) {
            return false;
        }
        return Intrinsics.areEqual(this.timeCapture, composeSpanEvent.timeCapture);
    }

    /**
     * Folds the four field hashes with multiplier 31, in the same order as equals, so equal events
     * hash alike.
     */
    @Override
    public int hashCode() {
        return (((((this.id * 31) + this.composableName.hashCode()) * 31) + this.eventId) * 31) + this.timeCapture.hashCode();
    }

    @Override
    public String toString() {
        return "ComposeSpanEvent(id=" + this.id + ", composableName=" + this.composableName + ", eventId=" + this.eventId + ", timeCapture=" + this.timeCapture + ')';
    }
}
