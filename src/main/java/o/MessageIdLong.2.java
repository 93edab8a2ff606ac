/*
 * Wraps one long message id as a value object: equals compares the value, hashCode uses
 * Long.hashCode, and toString wraps it in a fixed label.
 */
package o;

public final class MessageIdLong {

    private final long value;

    public MessageIdLong(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageIdLong)) {
            return false;
        } else {
            MessageIdLong number = (MessageIdLong)other;
            return this.value == number.value;
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Message_Id_Long_(value=" + this.value + ')';
    }
}
