/*
 * Describes a failed plugger event as an optional failure cause and failure point, which it turns
 * into a property map for analytics. The map always carries the event name, while each part is
 * added under its own key only when it is non-null. Equality, hash code and text form use both
 * fields, with null parts treated as equal to each other and hashed as 0. A secondary constructor
 * takes a bit mask that forces parts to null, and the no-argument constructor uses it to build an
 * event with neither part.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;

public final class PluggerFailedEvent implements AnalyticsEvent {

    private final FailureCause failureCause;

    private final FailurePoint failurePoint;

    public PluggerFailedEvent(FailureCause failureCause, FailurePoint failurePoint) {
        this.failureCause = failureCause;
        this.failurePoint = failurePoint;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A fresh map is built on each call, so callers may change it without touching this event.
        Map<String, Object> result = new HashMap<>();
        result.put("eventName", "PluggerFailed");
        FailureCause fc = failureCause;
        if (fc != null) {
            result.put("failureCause", fc.getValue());
        }
        FailurePoint fp = failurePoint;
        if (fp != null) {
            result.put("failurePoint", fp.getValue());
        }
        return result;
    }

    // Bit 1 of i drops the failure cause, bit 2 drops the failure point.
    public PluggerFailedEvent(FailureCause failureCause, FailurePoint failurePoint, int i) {
        this((i & 1) != 0 ? null : failureCause, (i & 2) != 0 ? null : failurePoint);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PluggerFailedEvent)) {
            return false;
        } else {
            PluggerFailedEvent other = (PluggerFailedEvent) obj;
            if (!Intrinsics.areEqual((Object) this.failureCause, (Object) other.failureCause))
                return false;
            if (!Intrinsics.areEqual((Object) this.failurePoint, (Object) other.failurePoint))
                return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        int causeHash = this.failureCause == null ? 0 : this.failureCause.hashCode();
        // Combines the two parts as 31 * causeHash + pointHash, so an event with both parts null
        // hashes to 0.
        int shifted = causeHash * 31;
        FailurePoint point = this.failurePoint;
        return shifted + (point != null ? point.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PluggerFailed(_failureCause=" + this.failureCause + ", _failurePoint=" + this.failurePoint + ')';
    }

    public PluggerFailedEvent() {
        // Mask 3 sets both bits, so both parts end up null whatever is passed.
        this((FailureCause) null, (FailurePoint) null, 3);
    }
}
