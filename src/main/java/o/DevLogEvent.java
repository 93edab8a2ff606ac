/*
 * Analytics event holding a message and a tag. getProperties flattens them into a new map under
 * the fixed event name "DevLogEvent", and equality and hash use both wrapper objects.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class DevLogEvent implements AnalyticsEvent {
    private final DevLogTag _tag;
    private final DevLogMessage _message;

    public DevLogEvent(DevLogMessage _message, DevLogTag _tag) {
        Intrinsics.checkNotNullParameter((Object) _message, "_message");
        Intrinsics.checkNotNullParameter((Object) _tag, "_tag");
        this._message = _message;
        this._tag = _tag;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so changes by the caller never reach the event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "DevLogEvent");
        // Stores the wrapper's getValue() result, not the wrapper itself.
        map.put("message", this._message.getValue());
        map.put("tag", this._tag.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevLogEvent)) {
            return false;
        }
        DevLogEvent other = (DevLogEvent) obj;
        // Uses the Kotlin null-tolerant equality helper, which defers to the wrappers' own equals.
        if (!Intrinsics.areEqual((Object) this._message, (Object) other._message)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this._tag, (Object) other._tag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines message then tag with a multiplier of 31; both must be non-null, which the
        // constructor checks.
        return (this._message.hashCode() * 31) + this._tag.hashCode();
    }

    @Override
    public String toString() {
        return "DevLogEvent(_message=" + this._message + ", _tag=" + this._tag + ')';
    }
}
