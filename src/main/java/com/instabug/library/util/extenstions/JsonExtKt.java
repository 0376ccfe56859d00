package com.instabug.library.util.extenstions;

import java.util.LinkedHashSet;
import java.util.Set;
import org.json.JSONArray;

/** The SDK's JSON helpers. */
public final class JsonExtKt {
    private JsonExtKt() {
    }

    /** The array's elements as strings, each once, in their order. */
    public static Set<String> toMutableStringSet(JSONArray array) {
        Set<String> set = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }
}
