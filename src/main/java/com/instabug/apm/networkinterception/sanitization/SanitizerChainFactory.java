/*
 * Assembles a sanitizer chain for a numeric request type. Type 2 gets the library-domain URL
 * sanitizer and then the user-defined listener sanitizer; every other type gets only the
 * user-defined one. Both sub-factories are asked for a new sanitizer on each call, so
 * configuration changes take effect on the next chain built.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.apm.sanitization.SanitizerChain;
import com.instabug.library.factory.ParameterizedFactory;
import kotlin.jvm.internal.Intrinsics;


public final class SanitizerChainFactory implements ParameterizedFactory {
    private final InstabugRequestSanitizerFactory instabugRequestSanitizerFactory;
    private final UserDefinedSanitizerFactory userDefinedSanitizerFactory;

    public SanitizerChainFactory(InstabugRequestSanitizerFactory instabugRequestSanitizerFactory2, UserDefinedSanitizerFactory userDefinedSanitizerFactory2) {
        Intrinsics.checkNotNull(instabugRequestSanitizerFactory2, "instabugRequestSanitizerFactory");
        Intrinsics.checkNotNull(userDefinedSanitizerFactory2, "userDefinedSanitizerFactory");
        this.instabugRequestSanitizerFactory = instabugRequestSanitizerFactory2;
        this.userDefinedSanitizerFactory = userDefinedSanitizerFactory2;
    }

    @Override // com.instabug.library.factory.ParameterizedFactory
    public Object create(Object obj) {
        // The parameter must be a Number. Its int value selects the chain layout.
        return createSanitizer(((Number) obj).intValue());
    }

    public Sanitizer createSanitizer(int type) {
        SanitizerChain sanitizerChain = new SanitizerChain();
        // The built-in sanitizer is added before the user-defined one. Either sub-factory may
        // return null, and that value is passed to add unchanged.
        if (type == 2) {
            sanitizerChain.add(this.instabugRequestSanitizerFactory.createSanitizer());
        }
        sanitizerChain.add(this.userDefinedSanitizerFactory.createSanitizer());
        return sanitizerChain;
    }
}
