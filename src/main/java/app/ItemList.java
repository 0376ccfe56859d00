package app;

import java.util.List;

/**
 * Wrapper for a JSON payload whose list sits under the key "data".
 */
public final class ItemList {
    @IncludeField
    @JsonKey(name = "data")
    private List<AttributeItem> items;

    /**
     * Returns the stored list itself, with no copy. It is null while the field is unset.
     */
    public final List<AttributeItem> getItems() {
        return this.items;
    }
}
