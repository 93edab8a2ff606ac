/*
 * Wraps a long user id as a value whose equality, hash and text all come from that single number.
 */
package o;

public final class UserId {
    private final long value;

    public UserId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserId)) {
            return false;
        }
        // Compares the raw long values, so two instances built from the same number are equal.
        if (this.value != ((UserId) obj).value) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so 1 hashes to 1 and 4294967296 also hashes
        // to 1.
        return Long.hashCode(this.value);
    }

    public String toString() {
        return "_Otheer_user_id_Long(value=" + this.value + ')';
    }
}
