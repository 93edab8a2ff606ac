/*
 * Wraps one boolean as a value. equals compares it, hashCode is Boolean.hashCode so there are only
 * two possible hashes, and toString prints the class name with true or false.
 */
package o;

/**
 * Whether the experiments' path is served from CodePush, sent with analytics events.
 */
public final class TypedValues$TriggerType$_CC {
    private final boolean value;

    public TypedValues$TriggerType$_CC(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TypedValues$TriggerType$_CC && this.value == ((TypedValues$TriggerType$_CC) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TypedValues$TriggerType$_CC(value=" + this.value + ')';
    }
}
