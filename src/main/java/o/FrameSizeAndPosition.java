/*
 * Immutable value holding a frame's size as a (width, height) pair and its position as an (x, y)
 * pair. The getters unbox each part as a float, and equality and hashing compare both pairs by
 * value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class FrameSizeAndPosition {
    public final kotlin.Pair<Float, Float> position;
    public final kotlin.Pair<Float, Float> size;

    /**
     * Both pairs must be non-null; Kotlin's check throws otherwise.
     */
    public FrameSizeAndPosition(kotlin.Pair<Float, Float> size, kotlin.Pair<Float, Float> position) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(position, "position");
        this.size = size;
        this.position = position;
    }

    public final float getHeight() {
        return ((Number) this.size.getSecond()).floatValue();
    }

    public final float getWidth() {
        return ((Number) this.size.getFirst()).floatValue();
    }

    public final float getX() {
        return ((Number) this.position.getFirst()).floatValue();
    }

    public final float getY() {
        return ((Number) this.position.getSecond()).floatValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameSizeAndPosition)) {
            return false;
        }
        FrameSizeAndPosition frameSizeAndPosition = (FrameSizeAndPosition) obj;
        if (!Intrinsics.areEqual(this.size, frameSizeAndPosition.size)) {
            return false;
        }
        return Intrinsics.areEqual(this.position, frameSizeAndPosition.position);
    }

    @Override
    public int hashCode() {
        // Combines the two pair hashes with multiplier 31; for example, hashes 2 and 5 give 2*31+5
        // = 67.
        return (this.size.hashCode() * 31) + this.position.hashCode();
    }

    @Override
    public String toString() {
        return "SafeFrame(size=" + this.size + ", position=" + this.position + ')';
    }
}
