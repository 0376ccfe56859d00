/*
 * Mutable list of non-null Items that can be wrapped as an ItemList; add rejects null through
 * Kotlin's check and always returns true.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemCollector {
    private final List<Item> elements;

    public ItemCollector() {
        this.elements = (List) new ArrayList();
    }

    public final boolean add(Item element) {
        Intrinsics.checkNotNullParameter(element, "element");
        ((Collection) this.elements).add(element);
        return true;
    }

    public final ItemList snapshot() {
        return new ItemList(this.elements);
    }
}
