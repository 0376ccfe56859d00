package core

import com.dream.sports.pluggermodule.ModuleProvider

/** The feature-flag module's network settings: whether it runs, how often it fetches, and its defaults. */
interface FeatureFlagConfig : ModuleProvider.NetworkConfig {
    fun isEnabled(): Boolean

    /** Seconds to wait between fetches. */
    fun fetchInterval(): Long

    fun isRefreshEnabled(): Boolean

    /** The flags to use before any fetch, by module name. */
    fun defaultFlags(): HashMap<String, HashMap<String, Any>>?
}
