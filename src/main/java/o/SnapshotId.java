/*
 * Wraps a non-null id string and compares, hashes and prints it by that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The team snapshot id, sent with a team card analytics event.
 */
public final class SnapshotId {
    private final String value;

    public SnapshotId(String value) {
        // Null throws here, so the other methods use value without checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SnapshotId && this.value.equals(((SnapshotId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotId(value=" + this.value + ')';
    }
}
