/*
 * Creates the sanitizer that passes network logs through the listener the app registered in the
 * interception repository. A sanitizer is built only when three things hold: a listener is
 * registered, the APM configuration enables the network log listener, and a mapper was supplied.
 * Otherwise it returns null. The repository and configuration are read again on every call, so a
 * listener registered or enabled later is picked up by the next call.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.networkinterception.repository.NetworkInterceptionRepository;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.map.Mapper;
import kotlin.jvm.internal.Intrinsics;


public final class UserDefinedSanitizerFactory implements Factory {
    private final APMConfigurationProvider apmConfigurationProvider;
    private final InternalLogger logger;
    private final Mapper mapper;
    private final NetworkInterceptionRepository networkInterceptionRepo;

    public UserDefinedSanitizerFactory(Mapper mapper2, APMConfigurationProvider apmConfigurationProvider2, NetworkInterceptionRepository networkInterceptionRepo2, InternalLogger logger2) {
        Intrinsics.checkNotNull(apmConfigurationProvider2, "apmConfigurationProvider");
        Intrinsics.checkNotNull(networkInterceptionRepo2, "networkInterceptionRepo");
        Intrinsics.checkNotNull(logger2, "logger");
        this.mapper = mapper2;
        this.apmConfigurationProvider = apmConfigurationProvider2;
        this.networkInterceptionRepo = networkInterceptionRepo2;
        this.logger = logger2;
    }

    @Override // com.instabug.library.factory.Factory
    public Object create() {
        return createSanitizer();
    }

    public Sanitizer createSanitizer() {
        // With no registered listener, the configuration flag is not even consulted.
        NetworkLogListener listener = this.networkInterceptionRepo.getNetworkLogListener();
        if (listener != null) {
            if (!this.apmConfigurationProvider.isNetworkLogListenerEnabled()) {
                listener = null;
            }
            // The constructor does not check the mapper for null. When it is null, no sanitizer is
            // built even if the listener is enabled.
            if (!(listener == null || this.mapper == null)) {
                return new NetworkLogSanitizer(listener, this.mapper, this.logger);
            }
        }
        return null;
    }
}
