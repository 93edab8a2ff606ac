package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * One property of the chat and app analytics events, read by the event's map under its own key.
 */
public final class GuruTeamId {
    private final String value;

    public GuruTeamId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof GuruTeamId && Intrinsics.areEqual(this.value, ((GuruTeamId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "GuruTeamId(value=" + this.value + ')';
    }
}
