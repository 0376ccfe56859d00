/*
 * hasItems is true only for a non-null list with an element.
 */
package o;

import java.util.List;

public final class ListChecks {
    private ListChecks() {
    }

    public static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
