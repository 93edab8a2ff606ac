package o;

/**
 * Whether the user is an admin of the chat channel, sent with chat analytics events.
 */
public final class TypedValues$TransitionType {
    private final boolean value;

    public TypedValues$TransitionType(boolean value) {
        this.value = value;
    }

    public final boolean InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TypedValues$TransitionType && this.value == ((TypedValues$TransitionType) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TypedValues$TransitionType(value=" + this.value + ')';
    }
}
