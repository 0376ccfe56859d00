/*
 * Hands out one GraphQlClientProvider shared by the whole process through the INSTANCE singleton.
 * The first getApiClient call builds it from its arguments and caches it in a static field, and
 * later calls return that cached client.
 */
package app;

import common.GraphQlClientProvider;
import common.TypeAdapterBinding;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import o.NetworkClient;

public final class ApiClientProvider {
    public static final ApiClientProvider INSTANCE;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built client.
     */
    private static volatile GraphQlClientProvider cachedClient;

    static {
        ApiClientProvider provider = new ApiClientProvider();
        INSTANCE = provider;
    }

    private ApiClientProvider() {

    }

    // Creates the client on first use and returns the cached one afterwards.
    public final GraphQlClientProvider getApiClient(NetworkClient networkClient, String baseUrl, String appType, List<? extends TypeAdapterBinding<?>> listOfAdapter, boolean enableLogging) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(appType, "appType");
        Intrinsics.checkNotNullParameter(listOfAdapter, "listOfAdapter");
        GraphQlClientProvider client = cachedClient;
        // Once a client is cached, the arguments of this call are only null-checked and are
        // otherwise ignored.
        if (client == null) {
            synchronized (this) {
                // Read again under the lock, so two threads that both saw null do not build two
                // clients.
                client = cachedClient;
                if (client == null) {
                    client = new GraphQlClientProvider(networkClient, baseUrl, appType, listOfAdapter, enableLogging);
                    cachedClient = client;
                }
            }
        }
        return client;
    }
}
