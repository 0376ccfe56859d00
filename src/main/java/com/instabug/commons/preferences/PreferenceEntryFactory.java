/*
 * Builds a PreferenceEntry from a non-null pair, taking the pair's first element as the key and
 * its second as the value.
 */
package com.instabug.commons.preferences;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


public abstract class PreferenceEntryFactory {
    public static final PreferenceEntry<Object> create(Pair<String, ? extends Object> keyValue) {
        Intrinsics.checkNotNullParameter(keyValue, "keyValue");
        return new PreferenceEntry<>(keyValue.getFirst(), keyValue.getSecond());
    }
}
