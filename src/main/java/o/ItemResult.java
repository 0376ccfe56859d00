package o;

import java.util.List;

/**
 * The rows that {@code o/PlayableMapper} gives, as a list.
 */
public final class ItemResult {
    private final List<Object> items;

    ItemResult(List<Object> items) {
        this.items = items;
    }

    public List<Object> getItems() {
        return this.items;
    }
}
