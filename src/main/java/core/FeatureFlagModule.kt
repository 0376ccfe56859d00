/*
 * Feature flags are fetched over HTTP and kept in the user's preferences. The module hands the
 * feature-flag core four things: [client], which runs each request and reads and writes
 * preferences; [config], which gives the header and session stores, a 300-second fetch interval
 * and no default flags; [app], which describes the device and build; and an empty API key.
 * [fetchAndStore] sends a fetch through a new FeatureFlagNetworkRepository built on this module,
 * which reaches [client]. It blocks its caller until the answer arrives, then writes each flag and
 * the cached map. [cachedFlags] reads that map back through another new repository.
 */
package core

import android.content.Context
import android.os.Build
import com.dream.sports.pluggermodule.ModuleProvider
import com.google.gson.Gson
import common.ApiUrls
import common.UserPreferences
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's side of the feature-flag module: its requests go to the app's API base URL as JSON,
 * its values are kept in the user's preferences, and the flags it fetches are stored there as
 * "ff_<key>", where RemoteFlags reads them. Given a plug-in's HTTP settings (the feature-flag
 * plug-in, common.FeatureFlagPlugin), its requests go through the plug-in core to that host instead.
 */
class FeatureFlagModule @JvmOverloads constructor(
    private val context: Context,
    private val preferences: UserPreferences,
    private val pluginHttp: common.HttpConfig? = null
) : ModuleProvider {
    private val gson = Gson()
    /**
     * The 30-second call timeout covers the whole call, from connecting to reading the body.
     */
    private val http = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()
    /**
     * The two stores are handed out through [config]; they live only in memory, so their values
     * are lost with this module.
     */
    private val headers = MapStore()
    private val session = MapStore()

    private val client = object : ModuleProvider.Client {
        override suspend fun execute(request: RequestData): NetworkResult<Any> = withContext(Dispatchers.IO) {
            // The plug-in route is taken only when plug-in settings were given and the request
            // names no full URL of its own. On this route the query parameters are not sent, and
            // the body is always the JSON post body, or "{}" when there is none.
            if (pluginHttp != null && request.url == null) {
                val answer = common.MelvofenCore.request(pluginHttp, request.type.path, gson.toJson(request.postBody ?: emptyMap<String, Any>()), request.additionalHeaders)
                return@withContext if (answer.isSuccessful) {
                    // Gson returns null for an empty body, so an empty answer becomes an empty map
                    // rather than a null result.
                    NetworkResult.Success(gson.fromJson(answer.body, Any::class.java) ?: emptyMap<String, Any>())
                } else {
                    NetworkResult.Error(answer.code, answer.message)
                }
            }
            // A full URL in the request wins; otherwise the type's path is added to the API base
            // URL. A malformed result makes toHttpUrl throw.
            val url = (request.url ?: (ApiUrls.getBaseUrl() + request.type.path)).toHttpUrl().newBuilder()
            request.queryParams.forEach { (key, value) -> url.addQueryParameter(key, value) }
            val builder = Request.Builder().url(url.build())
            // header() replaces any earlier value under the same name, so each name is sent once.
            request.additionalHeaders.forEach { (key, value) -> builder.header(key, value) }
            // A request that is not a post stays a GET, OkHttp's default, and carries no body.
            if (request.isPost) {
                builder.post(gson.toJson(request.postBody ?: emptyMap<String, Any>()).toRequestBody(JSON))
            }
            // use() closes the response even if parsing throws. A network failure makes execute()
            // throw an IOException instead of returning an Error result.
            http.newCall(builder.build()).execute().use { response ->
                val body = response.body?.string().orEmpty()
                if (response.isSuccessful) {
                    NetworkResult.Success(gson.fromJson(body, Any::class.java) ?: emptyMap<String, Any>())
                } else {
                    NetworkResult.Error(response.code, response.message)
                }
            }
        }

        override fun getString(key: String): String = preferences.getString(key, "") ?: ""

        override fun putString(key: String, value: String) = preferences.putString(key, value)

        // Longs bypass UserPreferences' own methods and use its SharedPreferences directly; a
        // missing key reads as 0.
        override fun getLong(key: String): Long = preferences.prefs.getLong(key, 0L)

        override fun putLong(key: String, value: Long) {
            preferences.prefs.edit().putLong(key, value).apply()
        }

        override fun remove(key: String) = preferences.remove(key)
    }

    private val config = object : FeatureFlagConfig {
        override fun headerStore(): ModuleProvider.ValueStore = headers
        override fun sessionStore(): ModuleProvider.ValueStore = session
        override fun isEnabled(): Boolean = true
        override fun fetchInterval(): Long = FETCH_INTERVAL_SECONDS
        override fun isRefreshEnabled(): Boolean = true
        override fun defaultFlags(): HashMap<String, HashMap<String, Any>>? = null
    }

    private val app = object : AppConfig {
        override fun appName(): String = context.packageName
        override fun platformName(): String = "Android"
        override fun osVersion(): String = Build.VERSION.RELEASE ?: ""
        override fun appVersion(): String = packageInfo()?.versionName ?: ""
        // Without package info the build number is "0" and the version is "".
        override fun buildNumber(): String = (packageInfo()?.versionCode ?: 0).toString()
        override fun device(): String = Build.DEVICE ?: ""
        override fun modelName(): String = Build.MODEL ?: ""
    }

    override fun getCoreClient(): ModuleProvider.Client = client

    override fun networkConfig(): ModuleProvider.NetworkConfig = config

    override fun appConfig(): AppConfig = app

    override fun apiConfig(): ModuleProvider.ApiConfig = object : ModuleProvider.ApiConfig {
        override fun credentials(): ModuleProvider.Credentials = object : ModuleProvider.Credentials {
            // No key for the feature-flag service is kept.
            override fun apiKey(): String = ""
        }
    }

    @Suppress("DEPRECATION")
    private fun packageInfo() = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: Exception) {
        null
    }

    /**
     * Fetches the flags for the signed-in user (or guest) and keeps them: each flag of each module
     * goes into the preferences as "ff_<key>" (a boolean as a boolean, anything else as text), and
     * the whole set is cached under "feature_flags". A failed fetch throws and keeps the flags
     * already stored.
     */
    @Throws(IOException::class)
    fun fetchAndStore() {
        val repository = FeatureFlagNetworkRepository(this)
        repository.updateIdentityHeaders()
        // runBlocking holds the calling thread until the fetch finishes; the request itself runs
        // on the IO dispatcher.
        val result = runBlocking { repository.fetchFeatureFlags() }
        if (result is NetworkResult.Error) {
            throw IOException("feature flags: HTTP ${result.code} ${result.message}")
        }
        // A success whose data is not a JSON object makes asJsonObject throw, and nothing is
        // stored.
        val body = gson.toJsonTree((result as NetworkResult.Success).data).asJsonObject
        val flags = HashMap<String, String>()
        // Given {"featureFlags":[{"config":{"dark":true,"limit":5}}]}, "ff_dark" is stored as the
        // boolean true and "ff_limit" as the text "5". An answer without the array stores no flags
        // and caches an empty map.
        body.getAsJsonArray("featureFlags")?.forEach { module ->
            val config = module.asJsonObject.getAsJsonObject("config") ?: return@forEach
            for ((key, value) in config.entrySet()) {
                if (value.isJsonPrimitive && value.asJsonPrimitive.isBoolean) {
                    preferences.putBoolean("ff_$key", value.asBoolean)
                } else {
                    preferences.putString("ff_$key", if (value.isJsonPrimitive) value.asString else value.toString())
                }
                // The cached copy holds every value as text, booleans included. When two modules
                // share a key, the later module overwrites it.
                flags[key] = if (value.isJsonPrimitive) value.asString else value.toString()
            }
        }
        // The cache is replaced as a whole, but "ff_" entries from earlier fetches that are absent
        // now stay in the preferences.
        repository.putObject(CACHE_KEY, flags)
    }

    /** The flags of the last successful fetch, as cached. */
    fun cachedFlags(): ConcurrentHashMap<String, String> = FeatureFlagNetworkRepository(this).getStringMap(CACHE_KEY)

    /**
     * A ConcurrentHashMap lets the stores be read and written from different threads. asMap
     * returns a copy, so callers never see later changes.
     */
    private class MapStore : ModuleProvider.ValueStore {
        private val values = ConcurrentHashMap<String, String>()
        override fun put(key: String, value: String) {
            values[key] = value
        }

        override fun remove(key: String) {
            values.remove(key)
        }

        override fun asMap(): Map<String, String> = HashMap(values)
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private const val FETCH_INTERVAL_SECONDS = 300L
        private const val CACHE_KEY = "feature_flags"
    }
}
