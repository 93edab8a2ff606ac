/*
 * Immutable value holder for one closed rating dialog, holding its end timestamp, its dialog
 * duration and an optional keyboard duration, all in microseconds. It compares and hashes by value
 * and has a readable toString.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds timing metadata for a closed rating dialog.
 *
 * <ul>
 * <li>{@code dialogDurationMicros}: Time between dialog open and close</li>
 * <li>{@code keyboardDurationMicros}: Time keyboard was visible during dialog time</li>
 * <li>{@code endTimeStampMicros}: Timestamp at dialog close</li>
 * </ul>
 *
 */
public final class RatingDialogData {

    private final long endTimeStampMicros;
    private final long dialogDurationMicros;
    /**
     * Boxed so it can be null when no keyboard time was measured; the other two fields are
     * primitives and always carry a value.
     */
    private final Long keyboardDurationMicros;

    public RatingDialogData(
            long endTimeStampMicros,
            long dialogDurationMicros,
            Long keyboardMicros) {
        this.endTimeStampMicros = endTimeStampMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardMicros;
    }

    public long getDialogDurationMicros() {
        return dialogDurationMicros;
    }

    public long getEndTimeStampMicros() {
        return endTimeStampMicros;
    }

    public Long getKeyboardDurationMicros() {
        return keyboardDurationMicros;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RatingDialogData)) {
            return false;
        }

        RatingDialogData obj = (RatingDialogData) other;
        // Fields are compared in declaration order; keyboard durations compare by value, and two
        // nulls count as equal.
        if (this.endTimeStampMicros != obj.endTimeStampMicros) {
            return false;
        } else if (this.dialogDurationMicros != obj.dialogDurationMicros) {
            return false;
        } else {
            return Intrinsics.areEqual(this.keyboardDurationMicros, obj.keyboardDurationMicros);
        }
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiplier of 31; a null keyboard duration adds
        // 0, the same as Long 0, yet equals still tells the two apart.
        int result = Long.hashCode(this.endTimeStampMicros);
        result = result * 31 + Long.hashCode(this.dialogDurationMicros);
        result = result * 31 + (this.keyboardDurationMicros == null ? 0 : this.keyboardDurationMicros.hashCode());
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // Produces, for example, RatingDialogData(endTimeStampMicros=5, dialogDurationMicros=3,
        // keyboardDurationMicros=null).
        return "RatingDialogData(endTimeStampMicros=" + this.endTimeStampMicros +
                ", dialogDurationMicros=" + this.dialogDurationMicros +
                ", keyboardDurationMicros=" + this.keyboardDurationMicros + ')';
    }
}
