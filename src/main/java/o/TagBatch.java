package o;

/** What {@code TagStore.loadByIds} emits; no member of it is called. */
public interface TagBatch {
}
