package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * One property of the chat and app analytics events, read by the event's map under its own key.
 */
public final class FavouritedBy {
    private final String value;

    public FavouritedBy(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FavouritedBy && Intrinsics.areEqual(this.value, ((FavouritedBy) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FavouritedBy(value=" + this.value + ')';
    }
}
