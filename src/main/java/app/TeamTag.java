package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * One property of the chat and app analytics events, read by the event's map under its own key.
 */
public final class TeamTag {
    private final String value;

    public TeamTag(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TeamTag && Intrinsics.areEqual(this.value, ((TeamTag) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TeamTag(value=" + this.value + ')';
    }
}
