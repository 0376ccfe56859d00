package com.instabug.library.tokenmapping;

/** The app token that the SDK's requests carry, null while none is known. */
public interface TokenMappingConfigurations {
    String getAvailableAppToken();
}
