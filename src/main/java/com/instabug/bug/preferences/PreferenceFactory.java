package com.instabug.bug.preferences;

import kotlin.Pair;

public abstract class PreferenceFactory {

    /**
     * Creates a new {@link PreferenceEntry} from the passed pair.
     * @param keyValue Pair passed to create the {@link PreferenceEntry}
     * @return new {@link PreferenceEntry} with key and value from keyValue
     */
    public static final PreferenceEntry fromPair(Pair keyValue) {
        // The first element must be a String or the cast throws ClassCastException. The second is
        // passed on as any type.
        return new PreferenceEntry(
                (String) keyValue.getFirst(),
                keyValue.getSecond()
        );
    }
}
