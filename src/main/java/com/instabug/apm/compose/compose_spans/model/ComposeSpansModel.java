/*
 * Tracks up to six time captures for one composable in a fixed array whose slots start empty and
 * are filled by index. isComplete becomes true once every slot is filled. Identity is the
 * composable name alone.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the time captures of six events for a single composable.
 */
public final class ComposeSpansModel {
    private final String composableName;
    private final EventTimeMetricCapture[] timeCaptures;

    public ComposeSpansModel(String composableName) {
        Intrinsics.checkNotNullParameter(composableName, "composableName");
        this.composableName = composableName;
        EventTimeMetricCapture[] eventTimeMetricCaptureArr = new EventTimeMetricCapture[6];
        for (int i = 0; i < 6; i++) {
            eventTimeMetricCaptureArr[i] = null;
        }
        this.timeCaptures = eventTimeMetricCaptureArr;
    }

    public final String getComposableName() {
        return this.composableName;
    }

    /**
     * Indexes outside 0 to 5 are ignored without error, so 6 or -1 change nothing; a later call
     * for the same index overwrites the earlier capture.
     */
    public final void setTimeCapture(int i, EventTimeMetricCapture value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (i < 0 || i >= this.timeCaptures.length) {
            return;
        }
        this.timeCaptures[i] = value;
    }

    /**
     * Returns the internal array itself, so writes to it change this model, and its slots may
     * still be null.
     */
    public final EventTimeMetricCapture[] getTimeCaptures() {
        return this.timeCaptures;
    }

    /**
     * Returns false at the first null slot; with slots 0 to 4 set and slot 5 empty, the result is
     * false.
     */
    public final boolean isComplete() {
        EventTimeMetricCapture[] eventTimeMetricCaptureArr = this.timeCaptures;
        int length = eventTimeMetricCaptureArr.length;
        boolean z = false;
        for (int i = 0; i < length; i++) {
            boolean missing = true;
            if (eventTimeMetricCaptureArr[i] != null) {
                missing = false;
            }
            if (missing) {
                return z;
            }
        }
        return true;
    }

    /**
     * Only the composable name is compared, so models with the same name but different captures
     * are equal, which matches hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposeSpansModel)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.composableName, (Object) ((ComposeSpansModel) other).composableName);
    }

    @Override
    public int hashCode() {
        return this.composableName.hashCode();
    }

    @Override
    public String toString() {
        return "ComposeSpansModel(composableName=" + this.composableName + ')';
    }
}
