/*
 * Immutable value pairing an on/off flag with a non-null AnalyticsEvent. Equality, hash and text
 * form all use both fields, and only the event has a getter.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class EnableEvent {
    private final boolean isEnabled;
    private final AnalyticsEvent event;

    public EnableEvent(boolean isEnabled, AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.isEnabled = isEnabled;
        this.event = event;
    }

    public final AnalyticsEvent getEvent() {
        return this.event;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EnableEvent)) {
            return false;
        } else {
            EnableEvent that = (EnableEvent) other;
            if (this.isEnabled != that.isEnabled) {
                return false;
            } else {
                return Intrinsics.areEqual(this.event, that.event);
            }
        }
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0, so enabled with an event hash of 7 gives 1 * 31 + 7 = 38, and
        // disabled gives 7.
        int flag = this.isEnabled ? 1 : 0;
        int hash = flag;
        if (flag != 0) {
            hash = 1;
        }

        return hash * 31 + this.event.hashCode();
    }

    @Override
    public String toString() {
        return "EnableEvent(isEnabled=" + this.isEnabled + ", event=" + this.event + ')';
    }
}
