/*
 * Builds the properties map for a failed group list load. errorCode and source are always
 * unwrapped with value() under fixed keys, and errorMessage only when it is present. equals,
 * hashCode and toString use the three fields in the same order, and a null message counts as equal
 * to another null.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics event "GroupListLoadFailed"; error code and source are required, the error message is
 * optional.
 */
public final class GroupListLoadFailedEvent implements DifferentialInterpolator {
    private final LoadErrorCode errorCode;
    private final LoadErrorMessage errorMessage;
    private final AnalyticsSource source;

    public GroupListLoadFailedEvent(LoadErrorCode errorCode, LoadErrorMessage errorMessage, AnalyticsSource source) {
        // Only errorCode and source are checked because they are dereferenced unguarded in the map
        // and in hashCode.
        Intrinsics.checkNotNullParameter(errorCode, "_errorCode");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap on every call, holding three entries without a message (eventName,
        // errorCode, source) and four with one.
        Map<String, Object> result = new HashMap();
        result.put("eventName", "GroupListLoadFailed");
        result.put("errorCode", errorCode.value());
        // A null error message leaves the key out of the map entirely.
        if (errorMessage != null) {
            result.put("errorMessage", errorMessage.value());
        }
        result.put("source", source.value());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupListLoadFailedEvent)) {
            return false;
        }
        GroupListLoadFailedEvent other = (GroupListLoadFailedEvent) obj;
        // areEqual is null-safe, so two events without a message match whenever their code and
        // source match.
        if (!Intrinsics.areEqual(errorCode, other.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, with code hash 2, no message and source hash 5 this gives (2*31 + 0)*31 + 5
        // = 1927.
        return ((errorCode.hashCode() * 31) + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31 + source.hashCode();
    }

    @Override
    public String toString() {
        // Prints _errorMessage=null when the message is absent, although the map leaves that key
        // out.
        return "GroupListLoadFailed" + "(_errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _source=" + this.source + ')';
    }
}
