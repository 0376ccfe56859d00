/*
 * Defines the fixed set of services, each with a lowercase string value and an integer weight, and
 * looks one up from a string. The lookup ignores case and returns null when nothing matches. A
 * cached list of all constants is exposed to the rest of the package through the Companion.
 */
package com.sendbird.android.internal.constant;

import java.util.List;

import runtime.ArrayUtils;
import runtime.DefaultsMarker;
import runtime.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public enum Service {
    Chat("chat", 1000),
    Feed("feed", 900);

    public static final Companion Companion = new Companion(null);
    /**
     * Built once from values() when the enum class loads, so callers share this one list.
     */
    private static final List<Service> all = ArrayUtils.asList(values());

    private final String value;
    private final int weight;

    private Service(final String str, final int weight2) {
        this.value = str;
        this.weight = weight2;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getWeight() {
        return this.weight;
    }

    /** Companion.from for Kotlin callers, which don't see a Java class's Companion field as its companion. */
    public static Service from(String str) {
        return Companion.from(str);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the shared list built at class load, not a new copy per call.
         */
        public final List<Service> getAll$sendbird_release() {
            return all;
        }

        /**
         * Scans the constants in declaration order and returns the first whose value matches
         * through StringUtils.equalsIgnoreCase, so "CHAT" gives Chat and "video" gives null.
         */
        public final Service from(final String str) {
            Intrinsics.checkNotNullParameter(str, "value");
            for (Service service : values()) {
                if (StringUtils.equalsIgnoreCase(service.getValue(), str, true)) {
                    return service;
                }
            }
            return null;
        }

        public Companion(final DefaultsMarker value1) {
            this();
        }
    }
}
