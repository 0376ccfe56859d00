/*
 * Caches gatekeeper lists per app id in thread-safe maps. put builds a key-indexed map and
 * replaces whatever the app had before, and get copies its values back out into a new list.
 */
package common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class GateKeeperCache {
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> cache = new ConcurrentHashMap<>();

    public final void put(String appId, List<GateKeeper> gateKeeperList) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(gateKeeperList, "gateKeeperList");
        ConcurrentHashMap<String, GateKeeper> gateKeepers = new ConcurrentHashMap<>();
        for (GateKeeper gateKeeper : gateKeeperList) {
            // Entries with the same key overwrite each other, so the last one in the list wins. A
            // null element or null key throws.
            gateKeepers.put(gateKeeper.getKey(), gateKeeper);
        }
        this.cache.put(appId, gateKeepers);
    }

    public final List<GateKeeper> get(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        ConcurrentHashMap<String, GateKeeper> gateKeepers = this.cache.get(appId);
        if (gateKeepers == null) {
            return null;
        }
        // Returns a fresh list on each call, in the map's iteration order rather than the put
        // order. An app that was put with an empty list gives an empty list, not null.
        ArrayList<GateKeeper> result = new ArrayList<>(gateKeepers.size());
        for (Map.Entry<String, GateKeeper> entry : gateKeepers.entrySet()) {
            result.add(entry.getValue());
        }
        return result;
    }
}
