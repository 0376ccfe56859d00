package support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The first and last items of a list (null when there is none), and a list of items. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> T first(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static <T> T last(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
