/*
 * Wraps one non-null button-state string as a value. Two instances are equal exactly when their
 * strings are equal, they hash by the string, and they print as
 * UseThisTeamButtonStates(value=...).
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The state of the use-this-team button, sent with a team card analytics event.
 */
public final class UseThisTeamButtonStates {
    private final String value;

    public UseThisTeamButtonStates(String value) {
        // A null value throws here, so equals and hashCode never meet a null string.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UseThisTeamButtonStates && this.value.equals(((UseThisTeamButtonStates) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "UseThisTeamButtonStates(value=" + this.value + ')';
    }
}
