/*
 * An immutable int wrapper with value equality: equal counts give equal objects and equal hashes,
 * so instances work as map or set keys. getCount and value return the same field.
 */
package o;

/**
 * The number of reactions on a message, sent with a reaction analytics event.
 */
public final class ReactionCount {
    private final int value;

    public ReactionCount(int value) {
        this.value = value;
    }

    public final int getCount() {
        return this.value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ReactionCount && this.value == ((ReactionCount) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ReactionCount(value=" + this.value + ')';
    }
}
