package common

import android.app.Application
import android.content.Context
import com.dream.sports.pluggermodule.MelvofenLog
import com.dream.sports.pluggermodule.playground.Plugins
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import melvofen.FlushEventMap
import melvofen.LogEventHandler
import melvofen.Observable
import o.ForegroundBackgroundCallbacks
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The plug-in server's client credentials: the API key its requests carry ("api-key"). */
class ClientConfig(val apiKey: String?)

/** What the plug-in core is started with: the shared HTTP settings, the plug-ins to register at once, the client. */
class MelvofenParameters(val httpConfig: HttpConfig?, val plugins: List<PluginEntry>, val clientConfig: ClientConfig?)

/**
 * A plug-in as it is handed to the core (com.quatelio.QuateLioModule.addPlugin): its channel, its
 * name (a [Plugins] name) and its config. The core starts it once it is registered.
 */
open class PluginEntry(val observable: Observable, val name: String, val config: Any?) {
    /** Called by the core once the plug-in is registered. */
    open fun start(context: Context) {
    }

    /** The user (or guest) changed: what the plug-in fetched for the last one is stale. */
    open fun onReset() {
    }
}

/** Where the plug-ins take their channel from (each plug-in has its own). */
object ObservableRegistry {
    @JvmStatic
    fun observable(): Observable = Observable()
}

/**
 * The plug-in core (the React modules' "Melvofen"): started once with the shared HTTP settings and
 * the client's API key, it keeps the registered plug-ins by name and makes their requests: to the
 * config's host, with its headers, the API key and the user's (or guest's) id, its call timeout,
 * and its retries.
 */
object MelvofenCore {
    private val plugins = ConcurrentHashMap<Plugins, Any>()
    private val JSON = "application/json; charset=utf-8".toMediaType()
    private val http = OkHttpClient()

    /** The plug-ins' background work: their requests run here, never on the caller's thread. */
    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "melvofen").apply { isDaemon = true }
    }

    @Volatile
    private var parameters: MelvofenParameters? = null
    lateinit var context: Context
        private set

    /** The device's advertiser id, sent with each request ("advertiser-id") once it is known. */
    @Volatile
    var advertiserId: String? = null

    fun isInitialized(): Boolean = parameters != null

    @Synchronized
    fun initialize(parameters: MelvofenParameters, context: Context) {
        check(!isInitialized()) { "Melvofen already initialized" }
        this.context = context.applicationContext ?: context
        this.parameters = parameters
        // The plug-ins' logs go out as events from now on, their exceptions as crashes.
        MelvofenLog.setTrace(logCallback = LogEventHandler(false))
        parameters.plugins.forEach { registerPlugin(it) }
    }

    /**
     * Registers [entry] under its name and starts it; a feature-flag entry (its config a
     * [FeatureFlagConfig]) becomes the [FeatureFlagPlugin]. A plug-in registered again replaces
     * the first.
     */
    fun registerPlugin(entry: PluginEntry) {
        check(isInitialized()) { "Melvofen is not initialized" }
        val type = Plugins.valueOf(entry.name)
        val plugin = (entry.config as? FeatureFlagConfig)?.let { FeatureFlagPlugin(entry.observable, entry.name, it) } ?: entry
        plugins[type] = plugin
        plugin.start(context)
        if (type == Plugins.EVENTS) {
            // The events held before the events plug-in was there go out now.
            FlushEventMap()
        }
    }

    /** The registered plug-in, or null; the caller's type is not checked here. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getPlugin(plugin: Plugins): T? = plugins[plugin] as T?

    /** The user or guest changed (com.quatelio.QuateLioModule.setUser): each plug-in drops what it fetched for the last one. */
    fun reset() {
        plugins.values.forEach { (it as? PluginEntry)?.onReset() }
    }

    /** Runs [action] each time the app comes to the foreground (its first activity starts). */
    fun onForeground(context: Context, action: () -> Unit) {
        (context as? Application)?.registerActivityLifecycleCallbacks(object : ForegroundBackgroundCallbacks {
            private var started = 0

            override fun getActivityCount(): Int = started

            override fun setActivityCount(i: Int) {
                started = i
            }

            override fun onApplicationInForeground() = action()

            override fun onApplicationInBackground() {}
        })
    }

    /** [config] or, without one, the shared HTTP settings the core was started with. */
    fun httpConfig(config: HttpConfig?): HttpConfig? = config ?: parameters?.httpConfig

    /**
     * Posts [json] to [path] under [config]'s host and returns the answer's body; an answer other
     * than 2xx is thrown.
     */
    @Throws(IOException::class)
    fun post(config: HttpConfig?, path: String, json: String): String {
        val answer = request(config, path, json)
        if (answer.isSuccessful) return answer.body
        throw IOException("$path: HTTP ${answer.code} ${answer.message}")
    }

    /**
     * Posts [json] to [path] under [config]'s host, with [extraHeaders] too, and returns the answer.
     * A failed request (an error, or an HTTP code other than 2xx) is tried again as the config's
     * retries say, unless its code is one the config omits; the last answer is returned, the last
     * error thrown.
     */
    @Throws(IOException::class)
    fun request(config: HttpConfig?, path: String, json: String, extraHeaders: Map<String, String> = emptyMap()): HostAnswer {
        val http = httpConfig(config) ?: throw IOException("No HTTP config for $path")
        val base = http.apiBaseUrl ?: throw IOException("No host for $path")
        val builder = Request.Builder().url(base.trimEnd('/') + "/" + path).post(json.toRequestBody(JSON))
        http.headers.forEach { (key, value) -> builder.header(key, value) }
        extraHeaders.forEach { (key, value) -> builder.header(key, value) }
        parameters?.clientConfig?.apiKey?.takeIf { it.isNotEmpty() }?.let { builder.header("api-key", it) }
        advertiserId?.let { builder.header("advertiser-id", it) }
        when {
            IdentityStore.userId.isNotEmpty() -> builder.header("user-id", IdentityStore.userId)
            IdentityStore.guestId.isNotEmpty() -> builder.header("guest-id", IdentityStore.guestId)
        }
        val timeout = http.defaultTimeoutConfig
        val client = if (timeout != null && timeout.enabled) {
            this.http.newBuilder().callTimeout(timeout.callTimeout, TimeUnit.MILLISECONDS).build()
        } else {
            this.http
        }
        val retry = http.defaultRetryConfig
        val attempts = if (http.isShouldRetry && retry != null) retry.attempts else 0
        var attempt = 0
        while (true) {
            var code = 0
            val answer = try {
                client.newCall(builder.build()).execute().use { response ->
                    code = response.code
                    HostAnswer(response.code, response.message, response.headers, response.body?.string().orEmpty())
                }
            } catch (e: IOException) {
                if (attempt >= attempts) throw e
                null
            }
            if (answer != null && (answer.isSuccessful || attempt >= attempts || code in retry!!.omittedRetrialCodes)) return answer
            attempt++
            Thread.sleep(retry!!.delay.waitBefore(attempt))
        }
    }
}

/** An answer of a plug-in host: its HTTP code and message, its headers and its body. */
class HostAnswer(val code: Int, val message: String, val headers: okhttp3.Headers, val body: String) {
    val isSuccessful: Boolean get() = code in 200..299
}

/** Who the plug-ins' requests are for: the signed-in user's id, else the guest's ("" when none). */
object IdentityStore {
    @JvmStatic
    var userId: String = ""

    @JvmStatic
    var guestId: String = ""
}
