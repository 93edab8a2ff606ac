/*
 * Immutable wrapper around one muted boolean, compared by value, hashed to 1 for true and 0 for
 * false, and printed with its value by toString.
 */
package o;

public final class UserMutedFlag {

    private final boolean muted;

    public UserMutedFlag(boolean muted) {
        this.muted = muted;
    }

    public final boolean isMuted() {
        return this.muted;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(obj instanceof UserMutedFlag)) {
            return false;
        }
        return this.muted == ((UserMutedFlag) obj).muted;
    }

    public int hashCode() {
        boolean value = this.muted;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public String toString() {
        return "_Is_User_Muted_Boolean__(value=" + this.muted + ')';
    }
}
