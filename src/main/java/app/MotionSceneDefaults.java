package app;

/**
 * One property of the chat and app analytics events, read by the event's map under its own key.
 */
public final class MotionSceneDefaults {
    private final boolean value;

    public MotionSceneDefaults(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MotionSceneDefaults && this.value == ((MotionSceneDefaults) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "MotionSceneDefaults(value=" + this.value + ')';
    }
}
