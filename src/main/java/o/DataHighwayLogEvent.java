package o;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A log line sent as an analytics event to the data highway: its message and its source. The event
 * name and property keys are chosen here; no file shows them.
 */
public final class DataHighwayLogEvent implements TrackableEvent {
    private final LogMessage message;
    private final LogSource source;

    public DataHighwayLogEvent(LogMessage message, LogSource source) {
        this.message = message;
        this.source = source;
    }

    @Override
    public String getEventName() {
        return "DataHighwayLog";
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("message", message.getValue());
        properties.put("source", source.getValue());
        return properties;
    }
}
