package o;

import kotlin.jvm.internal.Intrinsics;

public final class LinearCurveFit {
    private final String value;

    /**
     * Initializes a new instance of _Contest_Id_String_.
     *
     * @param value the wrapped value; must not be null.
     */
    public LinearCurveFit(String value) {
        // Rejecting null here is what lets hashCode call value.hashCode() without a check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    /**
     * Returns the value of the property value.
     *
     * @return Returns the value of the property value.
     */
    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearCurveFit)) {
            return false;
        }
        LinearCurveFit b = (LinearCurveFit) other;

        if (!Intrinsics.areEqual(value, b.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "_Contest_Id_String_(value=" + value + ')';
    }
}
