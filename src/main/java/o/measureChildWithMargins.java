package o;

/** Kotlin's Unit under the name o.measureChildWithMargins: its one value is $values. */
public final class measureChildWithMargins {
    public static final measureChildWithMargins $values = new measureChildWithMargins();

    private measureChildWithMargins() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
