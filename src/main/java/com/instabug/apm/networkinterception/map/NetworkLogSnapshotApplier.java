/*
 * Copies the URL from a listener-returned snapshot back onto the APM network log and marks the log
 * as modified. It returns the same log instance it was given, already changed in place.
 */
package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import kotlin.jvm.internal.Intrinsics;


public abstract class NetworkLogSnapshotApplier {
    public static final APMNetworkLog applySnapshot(APMNetworkLog log, NetworkLogSnapshot snapshot) {
        Intrinsics.checkNotNull(log, "<this>");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        log.setUrl(snapshot.getUrl());
        log.setModified(true);
        return log;
    }
}
