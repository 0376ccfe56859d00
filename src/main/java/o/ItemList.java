/*
 * Wraps a list of item entries, mapped through its annotations to the JSON field "data".
 */
package o;

import java.util.List;

public final class ItemList {

    @JsonExpose
    @JsonField(value = "data")
    private List<ItemEntry> items;

    public final List<ItemEntry> getItems() {
        return this.items;
    }
}
