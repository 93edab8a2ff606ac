/*
 * Wraps a single int sequence number so it can be passed and compared as its own type.
 */
package o;

public final class SectionSequenceNumber {
    private final int value;

    public SectionSequenceNumber(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionSequenceNumber)) {
            return false;
        }
        return this.value == ((SectionSequenceNumber) obj).value;
    }

    @Override
    public int hashCode() {
        // The int itself is used as the hash, so equal numbers always hash alike.
        return this.value;
    }

    @Override
    public java.lang.String toString() {
        return "_Section_Sequence_Number_Int__(value=" + this.value + ')';
    }
}
