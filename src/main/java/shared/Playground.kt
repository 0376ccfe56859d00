package shared

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import common.ApiUrls
import o.SessionRepository
import o.SessionViewModel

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
            SessionViewModel(SessionRepository(ApiUrls.getBaseUrl(), Playground.context)) as T
    }
}
