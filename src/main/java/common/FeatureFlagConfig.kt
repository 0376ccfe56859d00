package common

/**
 * The feature-flag plug-in's config, as com.evberia.EvbeRiaModule builds it: who hears how the
 * first fetch went, its HTTP settings, the seconds between fetches, whether it fetches once
 * registered and when the app comes to the foreground, and the app's default flags by module.
 */
class FeatureFlagConfig private constructor(builder: Builder) : o.buildPath {
    val callback: ResultCallback = builder.callback
    val httpConfig: HttpConfig? = builder.httpConfig
    val fetchInterval: Long = builder.fetchInterval
    val fetchOnInit: Boolean = builder.fetchOnInit
    val fetchOnForeground: Boolean = builder.fetchOnForeground
    val defaultValues: HashMap<String, HashMap<String, Any>> = builder.defaultValues ?: HashMap()

    /** Whether the plug-in fetches once it is started (o.FeatureFlagManager then hands it [getValue]). */
    fun isEnabled(): Boolean = fetchOnInit

    fun getValue(): ResultCallback = callback

    class Builder(internal val callback: ResultCallback) {
        internal var httpConfig: HttpConfig? = null
        internal var fetchInterval: Long = 120
        internal var fetchOnInit: Boolean = true
        internal var fetchOnForeground: Boolean = false
        internal var defaultValues: HashMap<String, HashMap<String, Any>>? = null

        fun httpConfig(config: HttpConfig?) = apply { httpConfig = config }
        fun fetchInterval(seconds: Long) = apply { fetchInterval = seconds }
        fun fetchOnInit(fetch: Boolean) = apply { fetchOnInit = fetch }
        fun fetchOnForeground(fetch: Boolean) = apply { fetchOnForeground = fetch }
        fun defaultValues(values: HashMap<String, HashMap<String, Any>>?) = apply { defaultValues = values }
        fun build() = FeatureFlagConfig(this)
    }
}
