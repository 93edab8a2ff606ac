/*
 * A value wrapper that compares and hashes by its string, so two sources with the same text are
 * equal; the constructor rejects null with the standard Kotlin parameter check.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The screen or place a restrict/unfollow confirmation came from.
 */
public final class ActionSource {
    private final String value;

    public ActionSource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ActionSource && this.value.equals(((ActionSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ActionSource(value=" + this.value + ')';
    }
}
