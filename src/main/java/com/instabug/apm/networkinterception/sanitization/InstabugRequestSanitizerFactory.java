/*
 * Builds the URL sanitizer for requests sent to the library's own domains. It returns null when no
 * configuration was given or the configuration has sanitization disabled, so callers must accept a
 * null sanitizer.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfig;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.networkv2.utils.IBGDomainProvider;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InstabugRequestSanitizerFactory implements Factory {
    private final NetworkInterceptionConfig configuration;
    private final IBGDomainProvider domainProvider;

    public InstabugRequestSanitizerFactory(NetworkInterceptionConfig configuration2, IBGDomainProvider domainProvider2) {
        Intrinsics.checkNotNull(domainProvider2, "domainProvider");
        this.configuration = configuration2;
        this.domainProvider = domainProvider2;
    }

    @Override // com.instabug.library.factory.Factory
    public Object create() {
        return createSanitizer();
    }

    public Sanitizer createSanitizer() {
        NetworkInterceptionConfig networkInterceptionConfig = this.configuration;
        // A missing configuration is treated the same as sanitization being switched off.
        if (networkInterceptionConfig == null || !networkInterceptionConfig.isSanitizationEnabled()) {
            return null;
        }
        // The two domains come from static getters on IBGDomainProvider, not from the stored
        // instance. Putting them in a set means two equal domains become one entry. The set is
        // passed to UrlSanitizer together with the configured keywords.
        String[] instabugDomains = {IBGDomainProvider.getInstabugDomain(), IBGDomainProvider.getAPMDomain()};
        return new UrlSanitizer(SetsKt.setOf(instabugDomains), networkInterceptionConfig.getSanitizationKeywords());
    }
}
