/*
 * Maps an APM network log to the snapshot handed to the network log listener. Only the URL is
 * carried over; the snapshot's other four constructor arguments are passed as null.
 */
package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;
import kotlin.jvm.internal.Intrinsics;


public final class NetworkLogSnapshotMapper implements Mapper {
    public NetworkLogSnapshot toSnapshot(APMNetworkLog from) {
        Intrinsics.checkNotNullParameter(from, "from");
        return new NetworkLogSnapshot(from.getUrl(), null, null, null, null);
    }

    @Override // com.instabug.library.map.Mapper
    public Object map(Object obj) {
        // The argument must be an APMNetworkLog, otherwise the cast throws ClassCastException.
        return toSnapshot((APMNetworkLog) obj);
    }
}
