package o;

import java.util.List;

/**
 * Turns a list into an {@code o.ListValue} (for {@code o/ListMapper}).
 */
public final class ListConverters {
    private ListConverters() {
    }

    public static ListValue toListValue(List<Object> items) {
        return new ListValue(items);
    }
}
