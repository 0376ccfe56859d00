package o;

/**
 * Told which item a list shows first as it scrolls: the position, the list's item count and the
 * item (o.ViewBindingAdapters.setPositionCallback).
 */
public interface PositionCallback<P, C, I> {
    void onPosition(P position, C count, I item);
}
