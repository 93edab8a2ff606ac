package runtime;

/** Kotlin's Unit under the name runtime.UnitValue: its one value is INSTANCE. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
