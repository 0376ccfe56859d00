package o;

/** A presenter's ask to its component to open a screen (kind: which, data: its flow state or source). */
public final class FlowResultEvent {
    private final int kind;
    private final Object data;

    public FlowResultEvent(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public int getKind() {
        return kind;
    }

    public Object getData() {
        return data;
    }
}
