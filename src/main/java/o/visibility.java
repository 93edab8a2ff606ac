package o;

/**
 * The tour's id, sent with analytics events.
 */
public final class visibility {
    private final int value;

    public visibility(int value) {
        this.value = value;
    }

    public final int values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof visibility && this.value == ((visibility) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "visibility(value=" + this.value + ')';
    }
}
