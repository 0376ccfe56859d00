package app

import com.dream.sports.pluggermodule.ModuleProvider
import core.NetworkResult

/**
 * The persisted-events stack's repository, as app.DefaultEventsRepository makes it: the events
 * posted in batches, their marks in the device's event store, and the events' client config
 * (fetched, and cached on the device).
 */
interface EventsRepository {
    suspend fun postEvents(pool: EventBatch): NetworkResult<Any>

    suspend fun updateEvents(store: EventStore, ids: ArrayList<String>, status: String, count: Int): Int

    suspend fun updateEvents(store: EventStore, ids: ArrayList<String>, status: String): Int

    fun getEventSettings(): EventSettings

    suspend fun insertEvents(store: EventStore, list: List<@JvmSuppressWildcards EventRecord>)

    fun markFiltered(store: EventStore, ids: ArrayList<String>): Any

    fun markUnfiltered(store: EventStore, ids: ArrayList<String>): Any

    suspend fun fetchClientConfig(params: Map<String, String>): NetworkResult<Any>

    fun getCachedClientConfig(): Any

    fun saveClientConfig(config: String): Any

    fun applyApiKey()
}

/** The device's store of events not yet sent: each event's status (and retry count) by id. */
interface EventStore {
    suspend fun updateEvents(ids: ArrayList<String>, status: String, count: Int): Int

    suspend fun updateEvents(ids: ArrayList<String>, status: String): Int

    suspend fun insertEvents(list: List<EventRecord>)

    fun markEvents(status: String, ids: ArrayList<String>): Any
}

/** Named only as a type, with no member called (an event as the event store keeps it). */
interface EventRecord

/** The events module's network settings, as its ModuleProvider gives them. */
interface EventSettings : ModuleProvider.NetworkConfig

/** A module's network settings with the environment it runs against. */
interface DefaultConfig : ModuleProvider.NetworkConfig {
    fun getEnvironment(): Environment
}

/** Where the events' client config is fetched from. */
interface Environment {
    fun getConfigUrl(): String
}
