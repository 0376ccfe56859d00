/*
 * Abstract holder of a name-to-ValueKey map plus an item list supplied by the subclass. isValid
 * defaults to requiring every item to match via KeyMatching.all, and anyMatch offers the looser
 * check.
 */
package o;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class CardColorMap {
    private final Map<String, ValueKey<? extends Object>> map;

    public CardColorMap(Map<String, ? extends ValueKey<? extends Object>> keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        // The unchecked cast only retypes the caller's map and does not copy it, so the caller's
        // later changes show through getMap.
        this.map = (Map<String, ValueKey<? extends Object>>) (Map) keys;
    }

    public final Map<String, ValueKey<? extends Object>> getMap() {
        return this.map;
    }

    public boolean isValid() {
        return allMatch();
    }

    public abstract List<ValueKey<? extends Object>> items();

    public final boolean allMatch() {
        return KeyMatching.all((Iterable) items());
    }

    public final boolean anyMatch() {
        return KeyMatching.any((Iterable) items());
    }
}
