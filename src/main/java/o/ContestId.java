/*
 * Wraps a long identifier in a value type whose equality, hash and text form come from that one
 * number.
 */
package o;

public final class ContestId {
    private final long value;

    public final long value() {
        return this.value;
    }

    public final long getValue() {
        return this.value;
    }

    public ContestId(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContestId)) {
            return false;
        }
        if (this.value != ((ContestId) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits; for example, 5 gives 5 and 2^32 gives 1.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Contest_Id_Long_(value=" + this.value + ')';
    }
}
