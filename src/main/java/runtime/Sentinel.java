package runtime;

/** Kotlin's Unit under the name runtime.Sentinel: its one value is values. */
public final class Sentinel {
    public static final Sentinel values = new Sentinel();

    private Sentinel() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
