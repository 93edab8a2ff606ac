/*
 * Wraps a league id string as a value type that is compared and hashed by that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The league id, sent with a group creation analytics event.
 */
public final class LeagueId {
    private final String value;

    public LeagueId(String value) {
        // A null throws here at construction, so value, equals and hashCode never meet a null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LeagueId && this.value.equals(((LeagueId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LeagueId(value=" + this.value + ')';
    }
}
