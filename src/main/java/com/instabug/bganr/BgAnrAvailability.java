package com.instabug.bganr;

import androidx.annotation.NonNull;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Holds one shared pair mapping bg_anr_availability to true; it is built once when the class loads
 * and returned by its getter.
 */
public abstract class BgAnrAvailability {

    @NonNull
    private static final Pair<String, Object> availabilityPair = TuplesKt.to("bg_anr_availability", true);

    @NonNull
    public static Pair<String, Object> getAvailabilityPair() {
        return availabilityPair;
    }
}
