/*
 * Holds the default provider lambdas that SendbirdChatMainProvider falls back to when its masked
 * constructor flags an argument. Each lambda null-checks its inputs and constructs the standard
 * implementation. The DB default decides between an encrypted and a plain database from the local
 * cache config.
 */
package com.sendbird.android.internal.di;

import com.sendbird.android.caching.SqlcipherConfig;
import com.sendbird.android.internal.caching.DB;
import com.sendbird.android.internal.caching.PlainDB;
import com.sendbird.android.internal.caching.SqlcipherDB;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.network.RequestQueue;
import com.sendbird.android.internal.network.RequestQueueImpl;
import com.sendbird.android.internal.network.client.ApiClient;
import com.sendbird.android.internal.network.client.ApiClientImpl;
import com.sendbird.android.internal.network.ws.WebSocketClient;
import com.sendbird.android.internal.network.ws.WebSocketClientImpl;
import com.sendbird.android.internal.utils.LineTimeLogger;
import kotlin.jvm.internal.Intrinsics;


public final class SendbirdChatMainProviderKt {
    /**
     * The mask 2 lets WebSocketClientImpl default its second argument, so only the context is
     * supplied.
     */
    static final WebSocketClientProvider defaultWebSocketClientProvider = context -> {
        Intrinsics.checkNotNullParameter(context, "context");
        return (WebSocketClient) new WebSocketClientImpl(context, null, 2, null);
    };

    /**
     * The mask 24 is 0x8|0x10, so RequestQueueImpl's fourth and fifth arguments take their
     * defaults.
     */
    static final RequestQueueProvider defaultRequestQueueProvider = (context, commandRouter, sessionInterface) -> {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(commandRouter, "commandRouter");
        Intrinsics.checkNotNullParameter(sessionInterface, "sessionInterface");
        return (RequestQueue) new RequestQueueImpl(context, commandRouter, sessionInterface, null, null, 24, null);
    };

    /**
     * Passes all three inputs straight to ApiClientImpl, with no defaulted arguments.
     */
    static final ApiClientProvider defaultApiClientProvider = (context, baseUrl, statsCollector) -> {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(statsCollector, "statsCollector");
        return (ApiClient) new ApiClientImpl(context, baseUrl, statsCollector);
    };

    // uses an encrypted database when a SQLCipher config is set, a plain one otherwise
    static final DBProvider defaultDbProvider = initParams -> {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        final SqlcipherConfig sqlCipherConfig = initParams.getLocalCacheConfig().getSqlCipherConfig();
        final DB db;
        if (sqlCipherConfig != null) {
            Logger.dt(PredefinedTag.DB, "SqlcipherConfig exists. try initialize db with sqlcipher");
            // The native library must be loaded before SqlcipherDB is built, and
            // System.loadLibrary throws UnsatisfiedLinkError if it cannot be found.
            System.loadLibrary("sqlcipher");
            LineTimeLogger.INSTANCE.add$sendbird_release("scm2");
            // The password and license code both come from the same config object checked above.
            db = (DB) new SqlcipherDB(sqlCipherConfig.getPassword(), sqlCipherConfig.getLicenseCode());
        } else {
            Logger.dt(PredefinedTag.DB, "No SqlcipherConfig. try initialize plain db");
            db = (DB) new PlainDB();
        }
        return db;
    };
}
