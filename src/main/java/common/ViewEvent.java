package common;

/**
 * An event a presenter posts to its view through postViewEvent: what happened (a code the
 * presenter and its view agree on) and an optional payload. The views read the code as type,
 * actionType, actionCode(), eventType(), getEventType() or package, and the payload as data or
 * file; each name gives the same value.
 */
public class ViewEvent {
    private final int type;
    private final Object data;

    public ViewEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public final int getType() {
        return type;
    }

    public final int getActionType() {
        return type;
    }

    public final int actionCode() {
        return type;
    }

    public final int eventType() {
        return type;
    }

    public final int getEventType() {
        return type;
    }

    public final int getAction() {
        return type;
    }

    public final int getPackage() {
        return type;
    }

    public final Object getData() {
        return data;
    }

    public final Object getFile() {
        return data;
    }

    public final Object getImagePath() {
        return data;
    }

    @Override
    public String toString() {
        return "ViewEvent(type=" + type + ", data=" + data + ')';
    }
}
