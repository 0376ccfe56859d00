package o;

/**
 * A Maybe holding a value.
 */
public final class Present extends Maybe {
    private final Object value;

    public Present(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }
}
