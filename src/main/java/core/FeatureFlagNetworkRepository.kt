/*
 * Sends device details to fetch feature flags and keeps flags and string maps in the core client's
 * storage as JSON text. fetchFeatureFlags builds a body from app config and request headers, then
 * posts it with the header store's current contents attached. The map getters parse stored JSON
 * back with Gson into concurrent maps, and putObject writes in the form they read. The config
 * getters cast the network config to FeatureFlagConfig, so they work only when it is one. Header
 * changes from addHeaders or updateIdentityHeaders reach a fetch only if made before it, because
 * headers are read when the request is built.
 */
package core

import app.FlagValue
import com.dream.sports.pluggermodule.MelvofenLog
import com.dream.sports.pluggermodule.ModuleProvider
import com.dream.sports.pluggermodule.network.RequestType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Repository implementing [FeatureFlagRepository].
 *
 * Builds network requests from the [ModuleProvider] components
 * (core client, network config, app config).
 */
internal class FeatureFlagNetworkRepository @Inject constructor(
    private val moduleProvider: ModuleProvider
) : FeatureFlagRepository {

    private val gson = Gson()

    override suspend fun fetchFeatureFlags(): NetworkResult<Any> {
        // The body is built once and used for both the log line and the request, so both show the
        // same data.
        val body = buildDeviceInfo()
        MelvofenLog.log("FeatureFlagNetwork", "Network request body: $body")
        // asMap() is read at call time, so the request carries whatever headers the store holds at
        // that moment.
        return moduleProvider.getCoreClient().execute(
            RequestData(
                type = RequestType.FETCH_FEATURE_FLAGS_POST,
                additionalHeaders = moduleProvider.networkConfig().headerStore().asMap(),
                isPost = true,
                postBody = body
            )
        )
    }

    private fun buildDeviceInfo(): HashMap<String, Any> {
        val headers = moduleProvider.networkConfig().headerStore().asMap()
        // A "platform" header takes priority over the app config value.
        val platformFromHeaders = headers["platform"]
        // For example, a header value "Android" becomes "android", and the app config is never
        // asked.
        val platform = (platformFromHeaders ?: moduleProvider.appConfig().platformName()).toString()

        return hashMapOf(
            "app_name" to moduleProvider.appConfig().appName().toString(),
            "platform" to platform.lowercase(Locale.ROOT),
            "os_version" to moduleProvider.appConfig().osVersion().toString(),
            "app_version" to moduleProvider.appConfig().appVersion().toString(),
            "build_number" to moduleProvider.appConfig().buildNumber().toString(),
            "device" to moduleProvider.appConfig().device().toString(),
            "model" to moduleProvider.appConfig().modelName()
        )
    }

    override fun appConfig(): AppConfig = moduleProvider.appConfig()

    override fun getStringMap(key: String): ConcurrentHashMap<String, String> {
        // An empty stored string gives an empty map without calling Gson.
        val map: Map<String, String> = if (moduleProvider.getCoreClient().getString(key)
                .isNotEmpty()
        ) gson.fromJson(
            moduleProvider.getCoreClient().getString(key),
            HashMap::class.java
        ) as Map<String, String> else HashMap()
        // ConcurrentHashMap rejects null keys and values, so a parsed JSON null value makes this
        // copy throw.
        return ConcurrentHashMap(map)
    }

    override fun getFlagMap(key: String): ConcurrentHashMap<String, FlagValue> {
        // The target type is a map of FlagValue, so Gson builds FlagValue instances for the
        // entries.
        val map: Map<String, FlagValue> =
            if (moduleProvider.getCoreClient().getString(key).isNotEmpty()) gson.fromJson<HashMap<String, FlagValue>>(
                moduleProvider.getCoreClient().getString(key),
                object : TypeToken<HashMap<String, FlagValue>>() {}.type
            ) else HashMap()
        // Same null rule as getStringMap: a null flag value in the stored JSON throws here.
        return ConcurrentHashMap(map)
    }

    override fun <T> putObject(key: String, value: Map<String, T>) {
        // Stored as JSON text under key, the format getStringMap and getFlagMap parse back.
        moduleProvider.getCoreClient().putString(key, gson.toJson(value))
    }

    override fun putLong(key: String, value: Long) {
        moduleProvider.getCoreClient().putLong(key, value)
    }

    override fun getLong(key: String): Long = moduleProvider.getCoreClient().getLong(key)

    /**
     * Throws ClassCastException if the network config is not a FeatureFlagConfig, as do the other
     * casts below.
     */
    override fun fetchInterval(): Long =
        (moduleProvider.networkConfig() as FeatureFlagConfig).fetchInterval()

    override fun defaultFlags(): HashMap<String, HashMap<String, Any>>? =
        (moduleProvider.networkConfig() as FeatureFlagConfig).defaultFlags()

    override fun isRefreshEnabled(): Boolean =
        (moduleProvider.networkConfig() as FeatureFlagConfig).isRefreshEnabled()

    override fun addHeaders(headers: Map<String, String>) {
        headers.forEach { (key, value) ->
            moduleProvider.networkConfig().headerStore().put(
                key,
                value
            )
        }
    }

    /**
     * Sets the api key header, then the user id header if there is a user id,
     * else the guest id header, and removes the other identity header.
     */
    override fun updateIdentityHeaders() {
        // The api key is set on every call, whatever the identity state.
        moduleProvider.networkConfig().headerStore().put(
            "api-key",
            moduleProvider.apiConfig().credentials().apiKey()
        )
        // A user id wins over a guest id, and when both are empty no identity header is changed.
        if (IdentityStore.userId().isNotEmpty()) {
            moduleProvider.networkConfig().headerStore().put(
                "user-id",
                IdentityStore.userId()
            )
            // Removing the other header means at most one identity header is set by this call.
            moduleProvider.networkConfig().headerStore().remove("guest-id")
        } else if (IdentityStore.guestId().isNotEmpty()) {
            moduleProvider.networkConfig().headerStore().put(
                "guest-id",
                IdentityStore.guestId()
            )
            moduleProvider.networkConfig().headerStore().remove("user-id")
        }
    }

    override fun isFeatureEnabled(): Boolean =
        (moduleProvider.networkConfig() as FeatureFlagConfig).isEnabled()

    /** Coroutine block that removes [key] through the core client. */
    private fun removeKeyBlock(key: String): suspend CoroutineScope.() -> Unit = {
        moduleProvider.getCoreClient().remove(key)
    }
}
