package o;

/** A presenter's ask to its component to act on one item of its list (type: what to do, value: the item). */
public final class ItemActionEvent {
    private final int type;
    private final Object value;

    public ItemActionEvent(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
