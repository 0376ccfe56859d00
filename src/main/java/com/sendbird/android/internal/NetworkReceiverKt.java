/*
 * Reports a network as online only when it has both capability 12 and capability 16.
 */
package com.sendbird.android.internal;

import android.net.NetworkCapabilities;

public final class NetworkReceiverKt {
    public static final boolean isOnline(NetworkCapabilities networkCapabilities) {
        o.Preconditions.checkNotNullParameter(networkCapabilities, "<this>");
        return networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16);
    }
}
