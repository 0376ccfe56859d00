package common

import android.content.Context
import app.FeatureFlagConfigResolver
import app.FlagValue
import java.util.Collections
import melvofen.Observable
import o.FeatureFlagMediator
import o.FeatureFlagRepository
import o.FeatureFlagSettings

/**
 * The feature-flag plug-in: once registered, the app's feature-flag mediator (o.FeatureFlagMediator)
 * fetches the flags from its host's /feature-flags, at most once in the config's interval (and when
 * the app comes to the foreground, if the config says so), and reads a flag from the last fetch,
 * else from the flags kept from before, else from the app's defaults; the typed reads go through
 * app.FeatureFlagConfigResolver.
 */
class FeatureFlagPlugin(observable: Observable, name: String, val featureFlagConfig: FeatureFlagConfig) :
    PluginEntry(observable, name, featureFlagConfig) {
    private lateinit var flags: Flags

    fun getFlags(): Flags = flags

    override fun start(context: Context) {
        flags = Flags(FeatureFlagMediator(FeatureFlagRepository(FeatureFlagSettings(context), featureFlagConfig)))
        if (featureFlagConfig.fetchOnInit) {
            flags.fetch(featureFlagConfig.callback)
        }
    }

    class Flags(private val mediator: FeatureFlagMediator) {
        private val resolver = FeatureFlagConfigResolver(mediator)

        /** The callbacks of the fetches under way: the mediator holds them only weakly. */
        private val waiting = Collections.synchronizedSet(HashSet<ResultCallback>())

        /** Fetches the flags unless the last fetch is within the config's interval (then [callback] fails at once). */
        fun fetch(callback: ResultCallback) {
            val held = object : ResultCallback {
                override fun onSuccess() {
                    waiting.remove(this)
                    callback.onSuccess()
                }

                override fun onFailure(throwable: Throwable) {
                    waiting.remove(this)
                    callback.onFailure(throwable)
                }
            }
            waiting.add(held)
            resolver.registerCallback(held)
        }

        /** The flag's value as text, or [defaultValue] when no fetch, store or default holds it. */
        fun getValue(key: String, defaultValue: String?): String? = mediator.getConfig(key) ?: defaultValue

        fun getFlagValue(key: String): FlagValue = resolver.getValue(key)
    }
}
