package melvofen

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import common.HttpConfig
import common.MelvofenCore
import common.PluginEntry
import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** How an experiments fetch went. */
interface ExperimentCallback {
    fun onSuccess()
    fun onFailure(throwable: Throwable)
}

/** An experiment's variant as the experiments plug-in hands it to JS: its name and its payload. */
class ExperimentVariant(val name: String, val payload: JsonElement?)

/**
 * The experiments plug-in's config, as com.zensavel.ZensaVelModule builds it: who hears how the
 * first fetch went, the experiments' default payloads by name, its HTTP settings, whether it
 * fetches once registered and whether it fetches again when the app comes to the foreground.
 */
class ExperimentsConfig private constructor(builder: Builder) {
    val callback: ExperimentCallback = builder.callback
    val defaultValues: Map<String, JsonElement> = builder.defaultValues
    val httpConfig: HttpConfig? = builder.httpConfig
    val fetchOnInit: Boolean = builder.fetchOnInit
    val refreshOnForeground: Boolean = builder.refreshOnForeground

    class Builder(internal val callback: ExperimentCallback) {
        internal var defaultValues: Map<String, JsonElement> = emptyMap()
        internal var httpConfig: HttpConfig? = null
        internal var fetchOnInit = true
        internal var refreshOnForeground = false

        fun defaultValues(values: Map<String, JsonElement>) = apply { defaultValues = values }
        fun httpConfig(config: HttpConfig?) = apply { httpConfig = config }
        fun fetchOnInit(fetch: Boolean) = apply { fetchOnInit = fetch }
        fun refreshOnForeground(refresh: Boolean) = apply { refreshOnForeground = refresh }
        fun build() = ExperimentsConfig(this)
    }
}

/** Where the experiments plug-in takes its channel from. */
class ExperimentsRegistry {
    object Store {
        @JvmStatic
        fun getStore(): Observable = Observable()
    }
}

interface ExperimentsPlugin {
    fun getClient(): ExperimentsClient
}

/**
 * The experiments plug-in: the experiments are asked for by name from its host's
 * /user/experiments, and each one's payload is kept (the config's defaults until a fetch brings
 * it). A variable read without refresh keeps the payload the session first read of its
 * experiment, so a screen doesn't change under the user; with refresh it reads the last fetch.
 */
class ExperimentsPluginImpl(observable: Observable, name: String, val experimentsConfig: ExperimentsConfig) :
    PluginEntry(observable, name, experimentsConfig), ExperimentsPlugin {
    private val client = ExperimentsClient(experimentsConfig)

    override fun getClient(): ExperimentsClient = client

    override fun start(context: Context) {
        if (experimentsConfig.fetchOnInit) {
            client.refresh(experimentsConfig.callback)
        }
        if (experimentsConfig.refreshOnForeground) {
            MelvofenCore.onForeground(context) { client.refresh(experimentsConfig.callback) }
        }
    }

    override fun onReset() {
        client.read.clear()
    }
}

class ExperimentsClient(private val config: ExperimentsConfig) {
    private val gson = Gson()
    private val payloads = ConcurrentHashMap<String, JsonElement>(config.defaultValues)
    internal val read = ConcurrentHashMap<String, JsonElement>()

    /** Fetches the experiments named by [experiments] (their defaults kept until they come). */
    fun fetch(experiments: Map<String, JsonElement>, callback: ExperimentCallback) {
        experiments.forEach { (name, payload) -> payloads.putIfAbsent(name, payload) }
        request(experiments.keys, callback)
    }

    /** Fetches every experiment known (from the config and from earlier fetches) again. */
    fun refresh(callback: ExperimentCallback) = request(payloads.keys.toSet(), callback)

    private fun request(names: Set<String>, callback: ExperimentCallback) {
        MelvofenCore.executor.execute {
            try {
                val answer = MelvofenCore.post(config.httpConfig, "user/experiments", gson.toJson(mapOf("experiments" to names)))
                JsonParser.parseString(answer).asJsonObject.getAsJsonArray("experimentList")?.forEach {
                    val experiment = it.asJsonObject
                    payloads[experiment.get("name").asString] = experiment.get("payload") ?: JsonObject()
                }
                callback.onSuccess()
            } catch (e: Exception) {
                callback.onFailure(e)
            }
        }
    }

    private fun variable(name: String, key: String, isRefresh: Boolean): JsonElement {
        val payload = if (isRefresh) {
            payloads[name]?.also { read[name] = it }
        } else {
            read[name] ?: payloads[name]?.also { read[name] = it }
        } ?: throw NoSuchElementException("No experiment $name")
        return payload.asJsonObject.get(key) ?: throw NoSuchElementException("No variable $key in $name")
    }

    fun getBoolean(name: String, key: String, isRefresh: Boolean): Boolean = variable(name, key, isRefresh).asBoolean

    fun getNumber(name: String, key: String, isRefresh: Boolean): Long = variable(name, key, isRefresh).asLong

    fun getString(name: String, key: String, isRefresh: Boolean): String = variable(name, key, isRefresh).asString

    /** The payload of the experiment [namespace], or null. */
    fun getVariable(namespace: String): JsonElement? = payloads[namespace]

    fun getVariants(): HashMap<String, ExperimentVariant> =
        HashMap(payloads.mapValues { ExperimentVariant(it.key, it.value) })
}
