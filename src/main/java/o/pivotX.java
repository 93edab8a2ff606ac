package o;

/**
 * What the user selected, sent with chat analytics events.
 */
public final class pivotX {
    private final String value;

    public pivotX(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof pivotX && this.value.equals(((pivotX) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "pivotX(value=" + this.value + ')';
    }
}
