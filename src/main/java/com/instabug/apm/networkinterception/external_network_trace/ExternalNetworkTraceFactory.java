package com.instabug.apm.networkinterception.external_network_trace;

import androidx.annotation.Nullable;

import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.di.DependencyProvider;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.tokenmapping.TokenMappingConfigurations;

import java.util.Objects;

import kotlin.random.Random;

import o.Md5Generator;
import o.ProgressionRange;
import o.UnsignedRandom;

/**
 * Factory that builds [ExternalNetworkTraceHeader] values with the header key "IBG-TRACE-ID"
 * and a header value following the format "X-Y-Z".
 *
 * Rules:
 * - X: hash of the app token from the MD5 generator
 * - Y: timestamp in milliseconds
 * - Z: random unsigned 32-bit value, at least 1
 *
 * The current token is fetched on each call via [TokenMappingConfigurations].
 * The token hash is recalculated only if the token changes.
 * Gating is based on [APMConfigurationProvider.isExternalNetworkTraceEnabled].
 */
public final class ExternalNetworkTraceFactory implements ParameterizedFactory<ExternalNetworkTraceHeader, Long> {

    public static final Companion Companion = new Companion();

    private final TokenMappingConfigurations tokenMappingConfigurations;
    private final APMConfigurationProvider configurationProvider;
    private final DependencyProvider timestampProvider;
    private final Md5Generator md5Generator;

    /**
     * Last token and its hash; the hash is recomputed only when a different non-null token
     * appears.
     */
    private TokenHashPair cachedToken;
    public ExternalNetworkTraceFactory(
            TokenMappingConfigurations tokenMappingConfigs,
            APMConfigurationProvider configurationProvider,
            DependencyProvider timestampProviderMillis,
            Md5Generator md5Generator) {
        this.tokenMappingConfigurations = tokenMappingConfigs;
        this.configurationProvider = configurationProvider;
        this.timestampProvider = timestampProviderMillis;
        this.md5Generator = md5Generator;
    }

    @Override
    public ExternalNetworkTraceHeader create(Long timestampMillis) {
        return createTraceHeader(timestampMillis);
    }


    // Unsigned 32-bit random value in the range 1..UInt.MAX_VALUE, widened to a long
    private long generateRandomId() {
        return UnsignedRandom.nextUInt(Random.Default, new ProgressionRange(1, -1, (byte) 0)) & 0xffffffffL;
    }

    private TokenHashPair buildTokenPair(String currentToken) {
        // No token or no hash means no pair, so no header can be built.
        if (currentToken == null) return null;
        String tokenHash = (String) md5Generator.invoke(currentToken);
        if (tokenHash == null) return null;
        return new TokenHashPair(currentToken, tokenHash);
    }

    private boolean isTokenStale(TokenHashPair cached, String currentToken) {
        // A null current token counts as stale only when nothing is cached, so a null token keeps
        // the last good pair.
        return (cached == null)
                || (!Objects.equals(currentToken, cached.getCurrentToken()) && currentToken != null);
    }

    private TokenHashPair resolveToken() {
        String currentToken = tokenMappingConfigurations.getAvailableAppToken();

        if (isTokenStale(cachedToken, currentToken)) {
            cachedToken = buildTokenPair(currentToken);
        }

        return cachedToken;
    }

    /**
     * Resolves the token before checking the flag, so the cache stays current even while the
     * feature is off. Returns null when either check fails.
     */
    public ExternalNetworkTraceHeader createTraceHeader(@Nullable Long timestampMillis) {
        TokenHashPair token = resolveToken();
        if (token == null) return null;

        if (!configurationProvider.isExternalNetworkTraceEnabled()) return null;

        // An explicit timestamp wins; otherwise the injected millisecond clock is read.
        long millis = (timestampMillis != null)
                ? timestampMillis
                : ((Number) timestampProvider.invoke()).longValue();
        long zId = generateRandomId();

        // For example hash "h", 1500 ms and random 7 gives "h-1500-7".
        String headerValue = token.getHashedToken() + "-" + millis + "-" + zId;

        return new ExternalNetworkTraceHeader(
                /* traceId = */ zId,
                /* timestampMillis = */ millis,
                /* headerKey = */ "IBG-TRACE-ID",
                /* headerValue = */ headerValue
        );
    }

    public static final class Companion {
        private Companion() {}
    }
}
