package o;

import java.util.List;

/**
 * A list as one value ({@code o/ListMapper} turns a list into one).
 */
public final class ListValue {
    private final List<Object> items;

    public ListValue(List<Object> items) {
        this.items = items;
    }

    public List<Object> getItems() {
        return this.items;
    }
}
