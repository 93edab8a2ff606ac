/*
 * Wraps one non-null String with value semantics: equal text means equal objects and equal hashes.
 * The constructor's null check is what lets equals and hashCode dereference value without their
 * own check. value and getValue are two names for one field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Where a reaction was made from, sent with a reaction analytics event.
 */
public final class ReactionSource {
    private final String value;

    public ReactionSource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ReactionSource && this.value.equals(((ReactionSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ReactionSource(value=" + this.value + ')';
    }
}
