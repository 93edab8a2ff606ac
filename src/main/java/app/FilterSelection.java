package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * One property of the chat and app analytics events, read by the event's map under its own key.
 */
public final class FilterSelection {
    private final String value;

    public FilterSelection(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FilterSelection && Intrinsics.areEqual(this.value, ((FilterSelection) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FilterSelection(value=" + this.value + ')';
    }
}
