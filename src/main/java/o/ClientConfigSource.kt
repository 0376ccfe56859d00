package o

import common.HttpConfig
import events.BatchingConfig
import events.EndpointUrl
import events.FlushInterval
import events.GlobalPropsConfig

/**
 * The events plug-in's config, as com.evnora.EvnoRaModule builds it: its HTTP settings, its
 * blacklist's address and whether it is used, whether and how the in-house events are batched,
 * whether they are kept on the device, how often it flushes, and the global properties.
 */
class ClientConfigSource private constructor(builder: Builder) : buildPath {
    val httpConfig: HttpConfig? = builder.httpConfig
    val blacklistingUrl: EndpointUrl = builder.blacklistingUrl
    val globalPropsEnabled: Boolean = builder.globalPropsEnabled
    val batching: BatchingConfig? = builder.batching
    val persistence: Boolean = builder.persistence
    val flushInterval: FlushInterval? = builder.flushInterval
    val blacklisting: Boolean = builder.blacklisting
    val globalProps: GlobalPropsConfig? = builder.globalProps

    class Builder(internal val httpConfig: HttpConfig?, internal val blacklistingUrl: EndpointUrl) {
        internal var globalPropsEnabled = true
        internal var batching: BatchingConfig? = null
        internal var persistence = false
        internal var flushInterval: FlushInterval? = null
        internal var blacklisting = false
        internal var globalProps: GlobalPropsConfig? = null

        fun withGlobalPropsEnabled(enabled: Boolean) = apply { globalPropsEnabled = enabled }
        fun withBatching(config: BatchingConfig?) = apply { batching = config }
        fun withPersistence(persist: Boolean) = apply { persistence = persist }
        fun withFlushInterval(interval: FlushInterval) = apply { flushInterval = interval }
        fun withBlacklisting(enabled: Boolean) = apply { blacklisting = enabled }
        fun withGlobalProps(config: GlobalPropsConfig) = apply { globalProps = config }
        fun build() = ClientConfigSource(this)
    }
}
