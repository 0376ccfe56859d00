/*
 * Immutable pair of a token and its hashed form. A caller can compare the stored token with the
 * current one and reuse the hash instead of recomputing it. It has no equals override, so two
 * pairs match only by identity.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import androidx.annotation.NonNull;

final class TokenHashPair {
    @NonNull
    private final String currentToken;
    @NonNull private final String hashedToken;

    public TokenHashPair(@NonNull String currentToken, @NonNull String hashedToken) {
        this.currentToken = currentToken;
        this.hashedToken = hashedToken;
    }

    @NonNull
    public String getCurrentToken() {
        return currentToken;
    }

    @NonNull
    public String getHashedToken() {
        return hashedToken;
    }
}
