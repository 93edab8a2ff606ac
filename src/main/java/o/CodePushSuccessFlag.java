package o;

/**
 * Whether the code push succeeded (the event's isSuccessful), sent with a code push analytics event.
 */
public final class CodePushSuccessFlag {
    private final boolean value;

    public CodePushSuccessFlag(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CodePushSuccessFlag && this.value == ((CodePushSuccessFlag) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "CodePushSuccessFlag(value=" + this.value + ')';
    }
}
