package o;

/** The base of o/DocumentFile: a store of T, told at creation whether it starts enabled; no member of it is called. */
public abstract class BaseStore<T> {
    protected final boolean enabled;

    protected BaseStore(boolean enabled) {
        this.enabled = enabled;
    }
}
