/*
 * Gson model whose items list is filled from the JSON field "data"; the list stays null when that
 * field is absent.
 */
package app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ItemList {
    @Expose
    @SerializedName("data")
    private List<AttributeItem> items;

    public final List<AttributeItem> getItems() {
        return this.items;
    }
}
