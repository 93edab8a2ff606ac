/*
 * Represents one log record as an analytics event and flattens it into a string-keyed property
 * map. Twelve source objects are held: description, log type and tag are required, and the other
 * nine may be null. toProperties reads one value from each source, adds the fixed event name, and
 * leaves out the key of any null source. equals, hashCode and toString cover all twelve fields, so
 * events built from equal sources compare and hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PluggerLogsEvent implements AnalyticsEvent {
    private final DescriptionSource description;
    private final ExceptionSource exceptionClass;
    private final LogTypeSource logType;
    private final TimeStampSource requestTimeStamp;
    private final KeySource requestedKey;
    private final SourceValue requestedSource;
    private final RequestedValueSource requestedValue;
    private final ResponseTimeSource responseTimeStamp;
    private final StackTraceSource stackTrace;
    private final StatusCodeSource statusCode;
    private final TagSource tag;
    private final TraceIdSource traceId;

    public PluggerLogsEvent(DescriptionSource descriptionSource, ExceptionSource exceptionSource, LogTypeSource logTypeSource, TimeStampSource timeStampSource, KeySource keySource, SourceValue sourceValue, RequestedValueSource requestedValueSource, ResponseTimeSource responseTimeSource, StackTraceSource stackTraceSource, StatusCodeSource statusCodeSource, TagSource tagSource, TraceIdSource traceIdSource) {
        // Only these three are null-checked, and a null one throws here at construction;
        // toProperties and hashCode dereference them without a guard.
        Intrinsics.checkNotNullParameter(descriptionSource, "_description");
        Intrinsics.checkNotNullParameter(logTypeSource, "_logType");
        Intrinsics.checkNotNullParameter(tagSource, "_tag");
        this.description = descriptionSource;
        // The remaining nine are stored as given, null included, and each null is handled when the
        // map is built and when hashing.
        this.exceptionClass = exceptionSource;
        this.logType = logTypeSource;
        this.requestTimeStamp = timeStampSource;
        this.requestedKey = keySource;
        this.requestedSource = sourceValue;
        this.requestedValue = requestedValueSource;
        this.responseTimeStamp = responseTimeSource;
        this.stackTrace = stackTraceSource;
        this.statusCode = statusCodeSource;
        this.tag = tagSource;
        this.traceId = traceIdSource;
    }

    @Override
    public final Map<String, Object> toProperties() {
        // A new map is built on every call, so a caller may modify the result without affecting
        // this event or later calls.
        Map<String, Object> properties = new HashMap<>();
        // The event name is fixed, and description, logType and tag are always present, while each
        // optional key appears only when its source is non-null. For example, an event given only
        // the three required sources yields exactly four entries: eventName, description, logType
        // and tag.
        properties.put("eventName", "PluggerLogs");
        properties.put("description", this.description.getDescription());
        ExceptionSource exceptionSource = this.exceptionClass;
        // A null source leaves the key out of the map entirely rather than adding an entry for it.
        if (exceptionSource != null) {
            properties.put("exceptionClass", exceptionSource.getExceptionClass());
        }
        properties.put("logType", this.logType.getLogType());
        TimeStampSource timeStampSource = this.requestTimeStamp;
        if (timeStampSource != null) {
            properties.put("requestTimeStamp", timeStampSource.getTimeStamp());
        }
        KeySource keySource = this.requestedKey;
        if (keySource != null) {
            properties.put("requestedKey", keySource.getKey());
        }
        SourceValue sourceValue = this.requestedSource;
        if (sourceValue != null) {
            properties.put("requestedSource", sourceValue.getSource());
        }
        RequestedValueSource requestedValueSource = this.requestedValue;
        if (requestedValueSource != null) {
            properties.put("requestedValue", requestedValueSource.getRequestedValue());
        }
        ResponseTimeSource responseTimeSource = this.responseTimeStamp;
        if (responseTimeSource != null) {
            properties.put("responseTimeStamp", responseTimeSource.getResponseTime());
        }
        StackTraceSource stackTraceSource = this.stackTrace;
        if (stackTraceSource != null) {
            properties.put("stackTrace", stackTraceSource.getStackTrace());
        }
        StatusCodeSource statusCodeSource = this.statusCode;
        if (statusCodeSource != null) {
            properties.put("statusCode", statusCodeSource.getStatusCode());
        }
        properties.put("tag", this.tag.getTag());
        TraceIdSource traceIdSource = this.traceId;
        if (traceIdSource != null) {
            properties.put("traceId", traceIdSource.getTraceId());
        }
        return properties;
    }

    /**
     * Compares all twelve fields in declaration order and returns false at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal and a null against a non-null as different, so
     * the optional fields need no separate null check.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PluggerLogsEvent)) {
            return false;
        }
        PluggerLogsEvent that = (PluggerLogsEvent) other;
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exceptionClass, that.exceptionClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logType, that.logType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestTimeStamp, that.requestTimeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedKey, that.requestedKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedSource, that.requestedSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedValue, that.requestedValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseTimeStamp, that.responseTimeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stackTrace, that.stackTrace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusCode, that.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, that.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.traceId, that.traceId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier combination over the same twelve fields that equals
        // compares, with each null optional field contributing 0, so equal events always hash
        // alike. For instance, if description hashes to 1, exceptionClass is null and logType
        // hashes to 2, the first three steps give 1, then 1*31+0=31, then 31*31+2=963. Int
        // overflow on longer chains simply wraps.
        int result = this.description.hashCode();
        ExceptionSource exceptionSource = this.exceptionClass;
        result = result * 31 + (exceptionSource == null ? 0 : exceptionSource.hashCode());
        result = result * 31 + this.logType.hashCode();
        TimeStampSource timeStampSource = this.requestTimeStamp;
        result = result * 31 + (timeStampSource == null ? 0 : timeStampSource.hashCode());
        KeySource keySource = this.requestedKey;
        result = result * 31 + (keySource == null ? 0 : keySource.hashCode());
        SourceValue sourceValue = this.requestedSource;
        result = result * 31 + (sourceValue == null ? 0 : sourceValue.hashCode());
        RequestedValueSource requestedValueSource = this.requestedValue;
        result = result * 31 + (requestedValueSource == null ? 0 : requestedValueSource.hashCode());
        ResponseTimeSource responseTimeSource = this.responseTimeStamp;
        result = result * 31 + (responseTimeSource == null ? 0 : responseTimeSource.hashCode());
        StackTraceSource stackTraceSource = this.stackTrace;
        result = result * 31 + (stackTraceSource == null ? 0 : stackTraceSource.hashCode());
        StatusCodeSource statusCodeSource = this.statusCode;
        result = result * 31 + (statusCodeSource == null ? 0 : statusCodeSource.hashCode());
        result = result * 31 + this.tag.hashCode();
        TraceIdSource traceIdSource = this.traceId;
        return result * 31 + (traceIdSource == null ? 0 : traceIdSource.hashCode());
    }

    public final String toString() {
        // Labels use the underscore constructor-parameter names rather than the property-map keys,
        // and null fields print as the text null.
        return "PluggerLogs(_description=" + this.description + ", _exceptionClass=" + this.exceptionClass + ", _logType=" + this.logType + ", _requestTimeStamp=" + this.requestTimeStamp + ", _requestedKey=" + this.requestedKey + ", _requestedSource=" + this.requestedSource + ", _requestedValue=" + this.requestedValue + ", _responseTimeStamp=" + this.responseTimeStamp + ", _stackTrace=" + this.stackTrace + ", _statusCode=" + this.statusCode + ", _tag=" + this.tag + ", _traceId=" + this.traceId + ')';
    }
}
