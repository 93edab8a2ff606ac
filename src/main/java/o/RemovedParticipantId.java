/*
 * An immutable long wrapper with value equality, hashed by Long.hashCode so equal ids hash alike.
 * value returns the raw id, and toString prints, for example, RemovedParticipantId(value=42).
 */
package o;

/**
 * The id of the participant removed from a group, sent with chat analytics events.
 */
public final class RemovedParticipantId {
    private final long value;

    public RemovedParticipantId(long value) {
        this.value = value;
    }

    public final long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RemovedParticipantId && this.value == ((RemovedParticipantId) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "RemovedParticipantId(value=" + this.value + ')';
    }
}
