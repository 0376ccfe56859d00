/*
 * Resolves host names for OkHttp through the platform resolver, then reorders or filters the
 * result according to a mode fixed at construction. The two preference modes stable-sort with the
 * comparators above, and the two exclusive modes keep only one address family. The nested enum
 * maps each mode to a short code string and parses such strings back into modes.
 */
package com.app.dream11.core.service;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dns;

public final class D11CorePlaneOkHttpDNSSelector implements Dns {
    /**
     * Final, so every lookup on one instance applies the same mode.
     */
    private final IPvMode ipvMode;

    public D11CorePlaneOkHttpDNSSelector(IPvMode ipvMode) {
        Intrinsics.checkNotNullParameter(ipvMode, "mode");
        this.ipvMode = ipvMode;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // SYSTEM is the Dns interface's default resolver; its UnknownHostException for an
        // unresolvable host propagates unchanged from this method.
        List lookup = SYSTEM.lookup(hostname);
        switch (this.ipvMode) {
            // The IPv4 comparator pushes IPv4 addresses to the end, which puts IPv6 first; for
            // [A4, B6, C4, D6] the result is [B6, D6, A4, C4], and the stable sort keeps the
            // resolver's order within each family.
            case IPV6_FIRST:
                return CollectionsKt.sortedWith(lookup, new D11CorePlaneOkHttpDNSSelector$Ipv4Comparator());
            // Mirror of the case above: the IPv6 comparator pushes IPv6 addresses last, so [A6,
            // B4, C6] becomes [B4, A6, C6].
            case IPV4_FIRST:
                return CollectionsKt.sortedWith(lookup, new D11CorePlaneOkHttpDNSSelector$Ipv6Comparator());
            // A host with only IPv4 records yields an empty list here rather than an exception.
            case IPV6_ONLY: {
                List<InetAddress> ipv6Addresses = new ArrayList<>();
                for (Object address : lookup) {
                    if (Inet6Address.class.isInstance((InetAddress) address)) {
                        ipv6Addresses.add((InetAddress) address);
                    }
                }
                return ipv6Addresses;
            }
            // A host with only IPv6 records yields an empty list here rather than an exception.
            case IPV4_ONLY: {
                List<InetAddress> ipv4Addresses = new ArrayList<>();
                for (Object address : lookup) {
                    if (Inet4Address.class.isInstance((InetAddress) address)) {
                        ipv4Addresses.add((InetAddress) address);
                    }
                }
                return ipv4Addresses;
            }
            case SYSTEM:
                return lookup;
            // Only reached if a constant is added to IPvMode without a matching case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public enum IPvMode {
        SYSTEM("system"),
        IPV6_FIRST("ipv6"),
        IPV4_FIRST("ipv4"),
        IPV6_ONLY("ipv6only"),
        IPV4_ONLY("ipv4only");
        
        public static final Companion Companion = new Companion((byte) 0);
        /**
         * The string that parse matches against; each constant's code is distinct, so at most one
         * constant matches a given input.
         */
        private final String code;

        public static final class Companion {
            private Companion() {
            }

            public Companion(byte b) {
                this();
            }

            /**
             * Matches code strings such as "ipv6only", not constant names, and throws Exception
             * "Unknown value <ipMode>" when nothing matches.
             */
            public static IPvMode parse(String ipMode) throws Exception {
                Intrinsics.checkNotNullParameter(ipMode, "ipMode");
                IPvMode[] values = IPvMode.values();
                int length = values.length;
                // Stays null unless a constant's code equals the input; the loop stops at the
                // first match.
                IPvMode iPvMode = null;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    IPvMode candidate = values[i];
                    // The comparison is exact and case-sensitive, so "IPv6" or the constant name
                    // "IPV6_FIRST" matches nothing and leads to the exception below.
                    if (Intrinsics.areEqual(candidate.getCode(), ipMode)) {
                        iPvMode = candidate;
                        break;
                    }
                    i++;
                }
                if (iPvMode != null) {
                    return iPvMode;
                }
                StringBuilder stringBuilder = new StringBuilder("Unknown value ");
                stringBuilder.append(ipMode);
                throw new Exception(stringBuilder.toString());
            }
        }

        private IPvMode(String code) {
            this.code = code;
        }

        public final String getCode() {
            return this.code;
        }

        /**
         * Static entry point that delegates to the companion; for example "ipv4" gives IPV4_FIRST
         * and "system" gives SYSTEM.
         */
        public static final IPvMode fromString(String ipMode) throws Exception {
            return Companion.parse(ipMode);
        }
    }
}
