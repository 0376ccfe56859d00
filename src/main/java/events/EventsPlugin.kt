package events

import android.content.Context
import app.EventsMediator
import app.EventsMelvofen
import com.dream.sports.events.EventBody
import com.dream.sports.events.IEventCallback
import com.dream.sports.events.filters.EventDestinations
import com.google.gson.Gson
import common.MelvofenCore
import common.PluginEntry
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import melvofen.Observable
import o.ClientConfigSource
import o.Event

/** The events plug-in's channel. */
class EventObservable : Observable()

/** A batch of in-house events goes out once it holds [batchSize] events, or [batchInterval] ms after its first. */
class BatchingConfig(val batchSize: Int, val batchInterval: Long)

/** An address of the events service (its blacklist's). */
class EndpointUrl(val url: String?)

/** How often the events plug-in flushes, in milliseconds. */
class FlushInterval(val interval: Long)

/**
 * The properties every event gets ([commonProps], with the events' own on top), and the names
 * some properties are sent under ([transformMap]: a property's name to the name sent).
 */
class GlobalPropsConfig @JvmOverloads constructor(
    val enabled: Boolean = false,
    val commonProps: HashMap<String, Any>? = null,
    val transformMap: HashMap<String, String>? = null
)

interface IEventsPlugin {
    fun getEventsClient(): EventsClient
}

/** The events plug-in, as com.evnora.EvnoRaModule makes it: its client sends the events. */
class EventsPlugin(observable: EventObservable, name: String, val clientConfig: ClientConfigSource?) :
    PluginEntry(observable, name, clientConfig), IEventsPlugin {
    private val client = EventsClient(clientConfig)

    override fun getEventsClient(): EventsClient = client
}

/**
 * The events plug-in's client. An event goes to each of its destinations: the in-house one
 * (IN_HOUSE) is posted to the plug-in host's /events as a batch ({"batch": [...]}), batched as
 * the config says (a priority event at once); the others go to the app's trackers
 * (o.MelvofenClient). The global properties are added to each event when the config says so.
 */
class EventsClient(private val config: ClientConfigSource?) : EventsMediator {
    private val gson = Gson()
    private val globalProps = ConcurrentHashMap<String, Any>(config?.globalProps?.commonProps ?: emptyMap())
    private val queue = ArrayList<Queued>()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "melvofen-events").apply { isDaemon = true } }
    private var scheduled: ScheduledFuture<*>? = null

    /** Through the app's events wrapper (app.EventsMelvofen), which logs each call. */
    fun sendEvent(event: Event, callback: IEventCallback) = EventsMelvofen(this).track(event, callback)

    override fun fireEvent(event: Event) = send(event, null)

    override fun fireEventToDestinations(event: Event, callback: IEventCallback) = send(event, callback)

    override fun addGlobalProps(map: HashMap<String, Any>) {
        globalProps.putAll(map)
    }

    private fun send(event: Event, callback: IEventCallback?) {
        val props = HashMap<String, Any>()
        if (config?.globalPropsEnabled != false) props.putAll(globalProps)
        props.putAll(event.props)
        config?.globalProps?.transformMap?.forEach { (from, to) -> props.remove(from)?.let { props[to] = it } }
        val sent = Event.copy(event.name, props, event.destinations, event.isPriority)
        val byDestination = HashMap<String, Event>()
        sent.destinations.forEach { byDestination[it.name] = sent }
        val others = sent.destinations.filter { it != EventDestinations.IN_HOUSE }
        if (others.isNotEmpty()) {
            // A destination the app has no tracker for (or no app services yet) gets nothing.
            runCatching { o.MelvofenClient.send(com.dream.sports.events.MelvofenEvent(sent.name, HashMap<String, Any?>(props), others, sent.isPriority)) }
        }
        if (EventDestinations.IN_HOUSE !in sent.destinations) {
            callback?.sendEventToDestinations(byDestination)
            return
        }
        val batching = config?.batching
        synchronized(queue) {
            queue += Queued(sent, callback, byDestination)
            when {
                batching == null || sent.isPriority || queue.size >= batching.batchSize -> timer.execute { flush() }
                scheduled == null -> scheduled = timer.schedule({ flush() }, batching.batchInterval, TimeUnit.MILLISECONDS)
            }
        }
    }

    private class Queued(val event: Event, val callback: IEventCallback?, val byDestination: HashMap<String, Event>)

    private fun flush() {
        val batch = synchronized(queue) {
            scheduled?.cancel(false)
            scheduled = null
            ArrayList(queue).also { queue.clear() }
        }
        if (batch.isEmpty()) return
        val bodies = batch.map { EventBody(eventName = it.event.name, params = it.event.props, eventId = UUID.randomUUID().toString()) }
        try {
            MelvofenCore.post(config?.httpConfig, "events", gson.toJson(mapOf("batch" to bodies)))
            batch.forEach { it.callback?.sendEventToDestinations(it.byDestination) }
        } catch (e: Exception) {
            batch.forEach { it.callback?.error(e) }
        }
    }
}
