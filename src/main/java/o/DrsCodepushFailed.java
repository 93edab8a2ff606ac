/*
 * Analytics event reporting a failure, carrying a reason and a stack trace wrapper. getProperties
 * unwraps both into a new map under the fixed event name "DrsCodepushFailed", and equality, hash
 * and toString use both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class DrsCodepushFailed implements AnalyticsEvent {
    private final FailureReason _failureReason;
    private final FailureStacktrace _failureStacktrace;

    public DrsCodepushFailed(FailureReason _failureReason, FailureStacktrace _failureStacktrace) {
        // Both arguments must be non-null; otherwise the Kotlin check throws, naming the
        // parameter.
        Intrinsics.checkNotNullParameter((Object) _failureReason, "_failureReason");
        Intrinsics.checkNotNullParameter((Object) _failureStacktrace, "_failureStacktrace");
        this._failureReason = _failureReason;
        this._failureStacktrace = _failureStacktrace;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, with camelCase keys matching the field names without
        // the underscore.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "DrsCodepushFailed");
        map.put("failureReason", this._failureReason.getValue());
        // The stack trace wrapper's value goes in as is; no formatting or trimming is applied
        // here.
        map.put("failureStacktrace", this._failureStacktrace.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrsCodepushFailed)) {
            return false;
        }
        DrsCodepushFailed other = (DrsCodepushFailed) obj;
        // Fields are compared with the Kotlin null-tolerant equality helper, reason first.
        if (!Intrinsics.areEqual((Object) this._failureReason, (Object) other._failureReason)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this._failureStacktrace, (Object) other._failureStacktrace)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Reason hash times 31 plus the stack trace hash.
        return (this._failureReason.hashCode() * 31) + this._failureStacktrace.hashCode();
    }

    @Override
    public String toString() {
        return "DrsCodepushFailed(_failureReason=" + this._failureReason + ", _failureStacktrace=" + this._failureStacktrace + ')';
    }
}
