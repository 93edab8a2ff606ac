/*
 * Immutable analytics event that pairs an edit source with an edit type. properties() turns the
 * pair into a map under the fixed event name "ImageEdited", and equals and hashCode both compare
 * the two fields.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ImageEditedEvent implements TrackedEvent {
    private final EditSource source;

    private final EditType type;

    public ImageEditedEvent(EditSource _source, EditType _type) {
        this.source = _source;
        this.type = _type;
    }

    @Override
    public final Map<String, Object> properties() {
        // A new map is built on each call, so a caller can change the returned map without
        // affecting later calls.
        Map<String, Object> properties = (Map) new HashMap();
        properties.put("eventName", "ImageEdited");
        // value() is called on each field here and in hashCode, so a null source or type throws
        // NullPointerException there, while equals tolerates nulls through Objects.equals.
        properties.put("source", this.source.value());
        properties.put("type", this.type.value());
        return properties;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ImageEditedEvent)) {
            return false;
        }
        ImageEditedEvent _ImageEditedAmplitudeEvent = (ImageEditedEvent) that;
        if (Objects.equals(this.source, _ImageEditedAmplitudeEvent.source)) {
            if (Objects.equals(this.type, _ImageEditedAmplitudeEvent.type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.source.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "ImageEdited(_source=" + this.source + ", _type=" + this.type + ')';
    }
}
