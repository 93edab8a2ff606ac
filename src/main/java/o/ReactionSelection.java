/*
 * Holds one non-null String: Kotlin's parameter check rejects null at construction, which lets
 * equals and hashCode call value's methods directly. Two selections with the same text are equal
 * and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The reaction that was selected, sent with a reaction analytics event.
 */
public final class ReactionSelection {
    private final String value;

    public ReactionSelection(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getSelection() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ReactionSelection && this.value.equals(((ReactionSelection) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ReactionSelection(value=" + this.value + ')';
    }
}
