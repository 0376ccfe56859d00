package shared

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.DefaultPathSource
import app.ModuleProvider
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import com.google.gson.Gson
import common.ApiUrls
import core.RequestData
import o.HttpAnswer
import o.NetworkResult
import o.SessionViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The key that a plug-in host's requests carry. */
class ApiKey(val value: String)

/** How long a plug-in waits between tries, and how the wait grows. */
class RetryConfig(val delay: Long, val policy: RetryPolicy)

/** How often a plug-in tries a request. */
class RequestPolicy(val attempts: Int, val retry: RetryConfig)

/** A plug-in request's read timeout in milliseconds (applied when [enabled]). */
class TimeoutConfig(val timeout: Long, val enabled: Boolean)

/** A plug-in's HTTP settings. */
class HttpConfig(
    val baseUrl: String, val httpLogEnabled: Boolean, val connectTimeout: Long,
    val readTimeout: TimeoutConfig, val cachePolicy: RequestPolicy
)

/** A plug-in's settings, as its factory takes them. */
interface NetworkSettings {
    val httpConfig: HttpConfig?
}

/** A plug-in's network settings, made by its [Builder]. */
class PluginNetworkConfig private constructor(val enabled: Boolean, override val httpConfig: HttpConfig?) : NetworkSettings {
    class Builder(private val enabled: Boolean) {
        private var httpConfig: HttpConfig? = null

        fun setHttpConfig(config: HttpConfig) = apply { httpConfig = config }

        fun build() = PluginNetworkConfig(enabled, httpConfig)
    }
}

/** A plug-in to register: how it is made from its settings, its name (a [Plugins] name) and its settings. */
class PluginConfig(val factory: (NetworkSettings) -> Any, val name: String, val settings: NetworkSettings)

/** What the plug-in host starts with: the shared HTTP settings, the plug-ins and the key. */
class PlaygroundConfig(val httpConfig: HttpConfig, val plugins: List<PluginConfig>, val key: ApiKey)

/** The plug-in host: it keeps the registered plug-ins by name, each made from its settings. */
object Playground {
    private val plugins = HashMap<String, Any>()
    private var config: PlaygroundConfig? = null
    lateinit var context: Context
        private set

    fun isInitialized(): Boolean = config != null

    fun init(config: PlaygroundConfig, context: Context) {
        this.context = context.applicationContext
        this.config = config
    }

    /** Makes the plug-in of [config]; one registered again replaces the first. */
    fun register(config: PluginConfig) {
        plugins[config.name] = config.factory(config.settings)
    }

    fun getPlugin(plugin: Plugins): Any? = plugins[plugin.pluginName]

    /** Readies the web pages' session: the cookie store takes the cookies set next. */
    fun prepare() {
        android.webkit.CookieManager.getInstance().setAcceptCookie(true)
    }
}

/**
 * The auth provider plug-in: it makes the screen's view model, whose requests go to the app's
 * backend (api.baseUrl) in place of the host that its settings name.
 */
class AuthProviderPlugin(settings: NetworkSettings) {
    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SessionViewModel(DefaultPathSource(AuthModule)) as T
    }
}

/**
 * The auth provider module's host side: its requests go to the app's backend under `auth/` with the
 * user's refresh token as the `refreshToken` cookie, a check's other parameters as its query and a
 * consent as its JSON body; a redirect is answered, not followed.
 */
private object AuthModule : ModuleProvider {
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    private val gson = Gson()

    private val api = object : ModuleProvider.Api {
        override suspend fun request(params: RequestData): NetworkResult<Any> = try {
            val fields = gson.toJsonTree(params.postBody).asJsonObject
            val url = (ApiUrls.getBaseUrl() + "auth/" + params.type.path).toHttpUrl().newBuilder()
            val request = Request.Builder().header("Cookie", "refreshToken=" + fields.get("refreshToken").asString)
            if (params.isPost) {
                request.post(fields.toString().toRequestBody("application/json".toMediaType()))
            } else {
                fields.entrySet().filter { it.key != "refreshToken" }.forEach { url.addQueryParameter(it.key, it.value.asString) }
            }
            http.newCall(request.url(url.build()).build()).execute().use {
                val answer = HttpAnswer(it.code, it.headers, it.body?.string() ?: "")
                if (it.code in 200..399) NetworkResult.Success(answer) else NetworkResult.Error(answer)
            }
        } catch (e: java.io.IOException) {
            NetworkResult.Exception(e)
        }
    }

    override fun getApi(): ModuleProvider.Api = api

    override fun getPathConfig(): SessionStore = SessionStore
}
