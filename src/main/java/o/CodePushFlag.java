package o;

/**
 * Whether CodePush is enabled, sent with analytics events.
 */
public final class CodePushFlag {
    private final boolean value;

    public CodePushFlag(boolean value) {
        this.value = value;
    }

    public final boolean isEnabled() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CodePushFlag && this.value == ((CodePushFlag) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "CodePushFlag(value=" + this.value + ')';
    }
}
