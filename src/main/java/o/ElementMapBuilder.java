/*
 * Collects key/element pairs in insertion order and wraps them in a kotlinx JsonObject.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class ElementMapBuilder {
    private final Map<String, JsonElement> map = new LinkedHashMap<>();

    /**
     * Both arguments must be non-null. A repeated key replaces the earlier element, and that
     * earlier element is returned.
     */
    public final JsonElement put(String key, JsonElement element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        return this.map.put(key, element);
    }

    public final JsonObject build() {
        return new JsonObject(this.map);
    }
}
