package common

import android.content.Context
import app.FlagValue
import com.app.dream11.dream11.DreamApplication
import com.dream.sports.feature.constants.FlagSource
import core.FeatureFlagModule
import java.util.concurrent.ConcurrentHashMap
import melvofen.Observable

/**
 * The feature-flag plug-in: it fetches the flags from its host's /feature-flags through the app's
 * feature-flag module (core.FeatureFlagModule, which keeps them in the user's preferences as the
 * app's own fetch does), at most once in the config's interval, and reads a flag from the last
 * fetch, else from the flags kept from before, else from the app's defaults.
 */
class FeatureFlagPlugin(observable: Observable, name: String, val featureFlagConfig: FeatureFlagConfig) :
    PluginEntry(observable, name, featureFlagConfig) {
    private val flags = Flags()

    fun getFlags(): Flags = flags

    override fun start(context: Context) {
        if (featureFlagConfig.fetchOnInit) {
            flags.fetch(featureFlagConfig.callback)
        }
        if (featureFlagConfig.fetchOnForeground) {
            MelvofenCore.onForeground(context) { flags.fetch(featureFlagConfig.callback) }
        }
    }

    override fun onReset() {
        flags.lastFetch = 0L
    }

    inner class Flags {
        @Volatile
        internal var lastFetch = 0L
        private val server = ConcurrentHashMap<String, String>()

        /** Fetches the flags unless the last fetch is within the config's interval (then [callback] fails at once). */
        fun fetch(callback: ResultCallback) {
            val now = System.currentTimeMillis()
            if (now - lastFetch <= featureFlagConfig.fetchInterval * 1000L) {
                callback.onFailure(Throwable("Last fetched before ${featureFlagConfig.fetchInterval}s, wait before fetching again"))
                return
            }
            MelvofenCore.executor.execute {
                try {
                    module.fetchAndStore()
                    server.putAll(module.cachedFlags())
                    lastFetch = System.currentTimeMillis()
                    callback.onSuccess()
                } catch (e: Exception) {
                    callback.onFailure(e)
                }
            }
        }

        /** The flag's value as text, or [defaultValue] when no fetch, store or default holds it. */
        fun getValue(key: String, defaultValue: String?): String? = getFlagValue(key).value ?: defaultValue

        fun getFlagValue(key: String): FlagValue {
            server[key]?.let { return FlagValue(it, FlagSource.SERVER) }
            module.cachedFlags()[key]?.let { return FlagValue(it, FlagSource.STORAGE) }
            featureFlagConfig.defaultValues.values.firstOrNull { it.containsKey(key) }?.let {
                return FlagValue(it[key].toString(), FlagSource.STATIC)
            }
            return FlagValue(null, FlagSource.NULL)
        }

        private val module by lazy {
            FeatureFlagModule(MelvofenCore.context, DreamApplication.getInstance().userPrefs, MelvofenCore.httpConfig(featureFlagConfig.httpConfig))
        }
    }
}
