package common;

/**
 * A one-off instruction from a presenter to its screen: what to do, and what with. The chat
 * window's screens read the same two as id and value (DataViewEvent), or as getId() and getBody()
 * (SynchronousResult).
 */
public class ViewEvent {
    private final int type;
    private final Object data;

    public ViewEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public ViewEvent(int type) {
        this(type, null);
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public int getId() {
        return type;
    }

    public Object getValue() {
        return data;
    }

    /** The DM window's and the block sheet's names for the type (eventId, code, actionType()). */
    public int getEventId() {
        return type;
    }

    public int getCode() {
        return type;
    }

    public int actionType() {
        return type;
    }

    public Object getBody() {
        return data;
    }

    public int eventType() {
        return type;
    }

    /** The follow button's and the unblock sheet's names for the type. */
    public int getEventType() {
        return type;
    }

    public int eventCode() {
        return type;
    }
}
