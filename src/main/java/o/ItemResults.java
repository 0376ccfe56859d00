package o;

import java.util.List;

/**
 * Makes an {@code o.ItemResult} of a list of rows (for {@code o/PlayableMapper}).
 */
public final class ItemResults {
    private ItemResults() {
    }

    public static ItemResult fromList(List<Object> items) {
        return new ItemResult(items);
    }
}
