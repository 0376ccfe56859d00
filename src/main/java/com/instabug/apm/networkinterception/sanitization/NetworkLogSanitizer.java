/*
 * Lets a network log listener registered by the app rewrite captured logs. Each log is mapped to a
 * snapshot and handed to the listener, and the URL of the returned snapshot is written back onto
 * the original log. The log is dropped, with null returned, when the listener returns null. It is
 * also dropped when the returned snapshot has no URL, and in that case an error is logged.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.map.NetworkLogSnapshotApplier;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;
import kotlin.jvm.internal.Intrinsics;


public final class NetworkLogSanitizer implements Sanitizer {
    private final InternalLogger logger;
    private final Mapper mapper;
    private final NetworkLogListener networkLogListener;

    public NetworkLogSanitizer(NetworkLogListener networkLogListener2, Mapper mapper2, InternalLogger logger2) {
        Intrinsics.checkNotNull(networkLogListener2, "networkLogListener");
        Intrinsics.checkNotNull(mapper2, "mapper");
        Intrinsics.checkNotNull(logger2, "logger");
        this.networkLogListener = networkLogListener2;
        this.mapper = mapper2;
        this.logger = logger2;
    }

    @Override // com.instabug.apm.sanitization.Sanitizer
    public Object sanitize(Object obj) {
        return sanitizeLog((APMNetworkLog) obj);
    }

    public APMNetworkLog sanitizeLog(APMNetworkLog item) {
        APMNetworkLog result = null;
        boolean containsUrl;
        Intrinsics.checkNotNullParameter(item, "item");
        // The mapper must produce a NetworkLogSnapshot, or this cast throws ClassCastException.
        NetworkLogSnapshot snapshot = this.networkLogListener.onNetworkLogCaptured((NetworkLogSnapshot) this.mapper.map(item));
        if (snapshot != null) {
            // applySnapshot mutates item itself, so the original log already carries the new URL
            // and the modified flag even when the result is discarded below.
            APMNetworkLog sanitized = NetworkLogSnapshotApplier.applySnapshot(item, snapshot);
            String url = sanitized.getUrl();
            if (url != null) {
                containsUrl = true;
            } else {
                containsUrl = false;
            }
            // A snapshot with a null URL is rejected. For example, if the listener returns a
            // snapshot whose url is null, sanitized becomes null, the error is logged and the
            // method returns null.
            if (!containsUrl) {
                sanitized = null;
            }
            if (sanitized == null) {
                this.logger.e("Removing URL property from the network request is not allowed. Please contact support for more information.");
            } else {
                result = sanitized;
            }
        }
        return result;
    }
}
