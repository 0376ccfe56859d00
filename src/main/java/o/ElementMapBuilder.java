package o;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ElementMapBuilder {
    /**
     * Insertion order is kept; re-putting a key replaces the element in its original position.
     */
    private final Map<String, Element> map = new LinkedHashMap<>();

    public final Element put(String key, Element element) {
        Checks.checkParameterNotNull(key, "key");
        Checks.checkParameterNotNull(element, "element");
        return this.map.put(key, element);
    }

    public final ElementMap build() {
        return new ElementMap(this.map);
    }
}
