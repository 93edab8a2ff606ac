/*
 * An immutable String wrapper with value equality, compared and hashed by its text. The
 * constructor rejects null through Kotlin's parameter check, which lets equals and hashCode read
 * value without their own null check. getReactionId, value and getId all return the same string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The reaction's id, sent with a reaction analytics event.
 */
public final class ReactionId {
    private final String value;

    public ReactionId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getReactionId() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    public final String getId() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ReactionId && this.value.equals(((ReactionId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ReactionId(value=" + this.value + ')';
    }
}
