/*
 * Sorts InetAddress values by an IPv6 flag compared as Booleans, where false sorts before true;
 * the DNS selector uses it to put IPv4 first.
 */
package com.app.dream11.core.service;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders addresses that are not IPv6 before IPv6 ones
public final class D11CorePlaneOkHttpDNSSelector$Ipv6Comparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Each argument is cast to InetAddress, so a non-address element throws
        // ClassCastException; a null counts as not IPv6.
        return ComparisonsKt.compareValues(Boolean.valueOf(Inet6Address.class.isInstance((InetAddress) t)), Boolean.valueOf(Inet6Address.class.isInstance((InetAddress) t2)));
    }
}
