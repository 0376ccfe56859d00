package o

import android.content.Context
import com.app.dream11.dream11.DreamApplication
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import common.MelvofenCore
import core.FeatureFlagModule
import core.FeatureFlagNetworkRepository
import core.NetworkResult
import java.util.concurrent.ConcurrentHashMap
import okhttp3.ResponseBody.Companion.toResponseBody

/** What the feature-flag plug-in runs in: the app's context, whose foreground the mediator follows. */
class FeatureFlagSettings(private val context: Context?) {
    fun getContext(): Context? = context
}

/**
 * The feature-flag plug-in's store and network (o.FeatureFlagMediator's repository), under the
 * names the mediator calls: the plug-in's config (common.FeatureFlagConfig from JS) gives the
 * defaults, the interval and the foreground fetch; the app's feature-flag module
 * (core.FeatureFlagNetworkRepository through core.FeatureFlagModule) keeps the maps in the user's
 * preferences and posts the request to the plug-in host's /feature-flags.
 */
class FeatureFlagRepository(private val settings: FeatureFlagSettings, private val config: common.FeatureFlagConfig) {
    private val module = FeatureFlagModule(
        settings.getContext()!!, DreamApplication.getInstance().userPrefs, MelvofenCore.httpConfig(config.httpConfig)
    )
    private val network = FeatureFlagNetworkRepository(module)

    fun getSettings(): FeatureFlagSettings = settings

    fun getDefaultConfigs(): HashMap<String, HashMap<String, Any>> = config.defaultValues

    fun getFetchIntervalSeconds(): Long = config.fetchInterval

    fun isBgFgFetchEnabled(): Boolean = config.fetchOnForeground

    /** JS's feature-flag config carries no logging switch, so the reads aren't logged. */
    fun isLoggingEnabled(): Boolean = false

    fun readStringMap(key: String): ConcurrentHashMap<String, String> = network.getStringMap(key)

    /** Each module's config object as stored by [writeMap]. */
    fun readConfigMap(key: String): ConcurrentHashMap<String, JsonObject> {
        val stored = module.getCoreClient().getString(key)
        val map = ConcurrentHashMap<String, JsonObject>()
        if (stored.isNotEmpty()) {
            JsonParser.parseString(stored).asJsonObject.entrySet().forEach { (name, value) -> map[name] = value.asJsonObject }
        }
        return map
    }

    fun writeMap(key: String, map: Map<String, Any>) = network.putObject(key, map)

    fun readLong(key: String): Long = network.getLong(key)

    fun writeLong(key: String, value: Long) = network.putLong(key, value)

    fun setRequestHeaders(headers: Map<String, String>) = network.addHeaders(headers)

    /** The identity headers (api key, user or guest) of the next request. */
    fun setupApiService() = network.updateIdentityHeaders()

    suspend fun fetchConfigs(): NetworkState = try {
        when (val result = network.fetchFeatureFlags()) {
            is NetworkResult.Success -> NetworkState.Success(ResponseWrapper(200, "OK", result.data, null))
            is NetworkResult.Error ->
                NetworkState.Error<Any>(ResponseWrapper(result.code, result.message, null, result.message.toResponseBody()))
        }
    } catch (e: Exception) {
        NetworkState.ApiException(e.message)
    }
}
