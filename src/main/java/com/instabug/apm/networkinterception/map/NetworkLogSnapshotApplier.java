package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import runtime.ParamChecks;

public abstract class NetworkLogSnapshotApplier {
    public static final APMNetworkLog applySnapshot(APMNetworkLog log, NetworkLogSnapshot snapshot) {
        ParamChecks.checkNotNull(log, "<this>");
        ParamChecks.checkNotNull(snapshot, "snapshot");
        log.setUrl(snapshot.getUrl());
        log.setModified(true);
        return log;
    }
}
