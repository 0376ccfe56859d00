package com.dream.sports.pluggermodule

import core.AppConfig
import core.NetworkResult
import core.RequestData

/**
 * What a plug-in module is given by the app: a client for its requests and stored values, its
 * network settings (headers and session values), the app's description and its API credentials.
 */
interface ModuleProvider {
    fun getCoreClient(): Client

    fun networkConfig(): NetworkConfig

    fun appConfig(): AppConfig

    fun apiConfig(): ApiConfig

    interface Client {
        suspend fun execute(request: RequestData): NetworkResult<Any>

        /** "" when nothing is stored under the key. */
        fun getString(key: String): String

        fun putString(key: String, value: String)

        /** 0 when nothing is stored under the key. */
        fun getLong(key: String): Long

        fun putLong(key: String, value: Long)

        fun remove(key: String)
    }

    /** Values a module sends with its requests (headers) or keeps for the session. */
    interface ValueStore {
        fun put(key: String, value: String)

        fun remove(key: String)

        fun asMap(): Map<String, String>
    }

    interface NetworkConfig {
        fun headerStore(): ValueStore

        fun sessionStore(): ValueStore
    }

    interface ApiConfig {
        fun credentials(): Credentials
    }

    interface Credentials {
        fun apiKey(): String
    }
}
