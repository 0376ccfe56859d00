package o;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ElementMapBuilder {
    /**
     * Insertion order is kept; re-putting a key replaces the element in its original position.
     */
    private final Map<String, Element> map = new LinkedHashMap<>();

    public final Element put(String key, Element element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        return this.map.put(key, element);
    }

    public final ElementMap build() {
        return new ElementMap(this.map);
    }
}
