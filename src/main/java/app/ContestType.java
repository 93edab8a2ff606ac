package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * One property of the chat and app analytics events, read by the event's map under its own key.
 */
public final class ContestType {
    private final String value;

    public ContestType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ContestType && Intrinsics.areEqual(this.value, ((ContestType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ContestType(value=" + this.value + ')';
    }
}
