/*
 * Writes collaborators straight into a CoreClient's fields, one static setter per field, each
 * storing the given reference with no null check and no return value.
 */
package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.google.gson.Gson;

public final class CoreClientBinder {
    public static void setContext(CoreClient coreClient, Context context) {
        coreClient.context = context;
    }

    /**
     * Only the reference is stored, so the client shares the same database injector instance the
     * caller holds.
     */
    public static void setDatabaseInjector(CoreClient coreClient, buildRect databaseInjector) {
        coreClient.databaseInjector = databaseInjector;
    }

    public static void setGson(CoreClient coreClient, Gson gson) {
        coreClient.gson = gson;
    }

    public static void setNetworkClient(CoreClient coreClient, Motion$1 networkClient) {
        coreClient.networkClient = networkClient;
    }

    public static void setConfigProvider(CoreClient coreClient, buildPath configProvider) {
        coreClient.configProvider = configProvider;
    }
}
