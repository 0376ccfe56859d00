package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection helpers of o/CallbackRegistry. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** A copy of the collection's items, so the collection can change while the copy is walked. */
    public static <T> List<T> toList(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
