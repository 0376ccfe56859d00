// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/EventTracker: the derived events of an event (the init reply's "derivedEvents": for each event name, rules
// {"eventName": derived name, "properties": {key: value}}): a rule holds when the event has each of its properties
// with that value (compared as text).
package core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public final class DerivedEventMatcher {
    private DerivedEventMatcher() {
    }

    public static Set<String> match(ArrayList<JSONObject> rules, JSONObject properties) {
        Set<String> names = new HashSet<>();
        for (JSONObject rule : rules) {
            JSONObject wanted = rule.optJSONObject("properties");
            boolean holds = !rule.optString("eventName").isEmpty();
            for (Iterator<String> keys = wanted == null ? new ArrayList<String>().iterator() : wanted.keys(); holds && keys.hasNext(); ) {
                String key = keys.next();
                holds = properties.has(key) && String.valueOf(properties.opt(key)).equals(String.valueOf(wanted.opt(key)));
            }
            if (holds) {
                names.add(rule.optString("eventName"));
            }
        }
        return names;
    }
}
