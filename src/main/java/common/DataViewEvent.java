/*
 * Both fields are final and set only in the constructor, so an event never changes after it is
 * posted. The payload object itself may still be mutable.
 */
package common;

/**
 * An event a presenter posts to its view through postDataViewEvent: an id the presenter and its
 * view agree on and an optional payload. The views read the id as getId(), id(), code(), type or
 * eventType, and the payload as getData(), data, payload() or getPayload(); each name gives the same value.
 */
public class DataViewEvent {
    private final int id;
    private final Object data;

    public DataViewEvent(int id, Object data) {
        this.id = id;
        this.data = data;
    }

    public final int getId() {
        return id;
    }

    public final int id() {
        return id;
    }

    public final int code() {
        return id;
    }

    public final int getType() {
        return id;
    }

    public final int getEventType() {
        return id;
    }

    public final Object getData() {
        return data;
    }

    public final Object payload() {
        return data;
    }

    public final Object getPayload() {
        return data;
    }

    @Override
    public String toString() {
        // The payload appears through its own toString, or as "null" when absent, for example
        // DataViewEvent(id=3, data=null).
        return "DataViewEvent(id=" + id + ", data=" + data + ')';
    }
}
