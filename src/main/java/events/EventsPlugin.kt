package events

import android.content.Context
import app.EventsMediator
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
import kotlinx.coroutines.sync.Mutex
import o.ClientConfigSource
import o.Event
import o.EventServiceProvider
import o.Events
import o.Metrics
import o.PriorityGoalRow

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

/**
 * The events plug-in, as com.evnora.EvnoRaModule makes it: once registered, its initializer
 * (o.EventServiceProvider) builds its event service from its config (without one, the core's
 * shared HTTP settings and no batching), and its client sends the events through that service.
 */
class EventsPlugin(observable: EventObservable, name: String, val clientConfig: ClientConfigSource?) :
    PluginEntry(observable, name, clientConfig), IEventsPlugin {
    private val provider = EventServiceProvider()

    @Volatile
    private var client: EventsClient? = null

    override fun getEventsClient(): EventsClient = client ?: throw IllegalStateException("The events plug-in is not registered")

    override fun start(context: Context) {
        provider.InstrumentAction(context, clientConfig ?: ClientConfigSource.Builder(null, EndpointUrl(null)).build())
        client = EventsClient(provider.eventService)
    }
}

/** The events plug-in's client as JS's module calls it: each call goes to the plug-in's event service. */
class EventsClient(private val service: Metrics) {
    fun sendEvent(event: Event, callback: IEventCallback) = service.track(event, callback)

    fun fireEvent(event: Event) = service.record(event)

    fun addGlobalProps(map: HashMap<String, Any>) = service.report(map)
}

/**
 * The events plug-in's sender (its module's mediator). An event goes to each of its destinations: the in-house one
 * (IN_HOUSE) is posted to the plug-in host's /events as a batch ({"batch": [...]}), batched as
 * the config says (a priority event at once); the others go to the app's trackers
 * (o.MelvofenClient). The global properties are added to each event when the config says so.
 */
class EventsSender(private val config: ClientConfigSource?) : EventsMediator, Events, PriorityGoalRow {
    private val mutex = Mutex()
    private val gson = Gson()
    private val globalProps = ConcurrentHashMap<String, Any>(config?.globalProps?.commonProps ?: emptyMap())
    private val queue = ArrayList<Queued>()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "melvofen-events").apply { isDaemon = true } }
    private var scheduled: ScheduledFuture<*>? = null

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

    override fun getMutex(): Mutex = mutex

    override fun getEntries(): List<Any> = synchronized(queue) { ArrayList<Any>(queue) }

    /** The queued events that go in-house (all that are queued: the others went at once). */
    override fun loadFilteredEvents(): List<Any> = getEntries()

    private fun flush() {
        val batch = synchronized(queue) {
            scheduled?.cancel(false)
            scheduled = null
            ArrayList<Any>(queue).also { queue.clear() }
        }
        dispatch(batch)
    }

    /** Posts [events] (queued events) to the host's /events as one batch and tells their callbacks. */
    override fun dispatch(events: List<Any>) {
        val batch = events.filterIsInstance<Queued>()
        if (batch.isEmpty()) return
        val bodies = batch.map { EventBody(eventName = it.event.name, params = it.event.props, eventId = UUID.randomUUID().toString()) }
        try {
            MelvofenCore.post(config?.httpConfig, "events", gson.toJson(mapOf("batch" to bodies)))
            batch.forEach { it.callback?.sendEventToDestinations(it.byDestination) }
        } catch (e: Exception) {
            batch.forEach { it.callback?.error(e) }
        }
        onDispatched()
    }

    override fun onDispatched() {
    }
}
