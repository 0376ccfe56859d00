package o;

/** What {@code TagStore.findById} emits; no member of it is called. */
public interface TagRecord {
}
