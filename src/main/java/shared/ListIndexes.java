package shared;

import java.util.List;

/**
 * Index arithmetic of the list views (shared/DelegatingList).
 */
final class ListIndexes {
    private ListIndexes() {
    }

    /** The delegate's index of a view's element: the view reads the delegate from its end (0 is the last). */
    static int resolveIndex(List<?> list, int index) {
        int lastIndex = list.size() - 1;
        if (index >= 0 && index <= lastIndex) {
            return lastIndex - index;
        }
        throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
    }
}
