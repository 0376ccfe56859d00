package core

import app.FlagValue
import java.util.concurrent.ConcurrentHashMap

/** The feature-flag module's data: the fetch from the server, and the flags and times kept on the device. */
interface FeatureFlagRepository {
    suspend fun fetchFeatureFlags(): NetworkResult<Any>
    fun appConfig(): AppConfig
    fun getStringMap(key: String): ConcurrentHashMap<String, String>
    fun getFlagMap(key: String): ConcurrentHashMap<String, FlagValue>
    fun <T> putObject(key: String, value: Map<String, T>)
    fun putLong(key: String, value: Long)
    fun getLong(key: String): Long
    fun fetchInterval(): Long
    fun defaultFlags(): HashMap<String, HashMap<String, Any>>?
    fun isRefreshEnabled(): Boolean
    fun addHeaders(headers: Map<String, String>)
    fun updateIdentityHeaders()
    fun isFeatureEnabled(): Boolean
}
