package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.internal.subscription.SubscriptionManager as WebSocketSession
import common.AppService
import core.SubscriptionStateForwarder
import java.util.Collections
import java.util.WeakHashMap

/**
 * What the subscription connection manager (o/SubscriptionConnectionManager.kt) and its
 * starter (o/SubscriptionInitializer.kt) give the types they run on.
 */
typealias `ActionBar$NavigationMode` = common.BackoffPolicy
typealias ServiceStarter = common.SubscriptionManager
typealias SubscriptionManager = SubscriptionConnectionManager
typealias registerKey = core.SubscriptionStateHandler

/** Starting the manager is registering its activity callbacks. */
fun SubscriptionConnectionManager.start() = registerLifecycleCallbacks()

private val stateForwarders = Collections.synchronizedMap(WeakHashMap<registerKey, SubscriptionStateForwarder>())

/** Adds a listener of the WebSocket's state. */
fun ApolloClient.values(listener: registerKey) =
    addOnSubscriptionManagerStateChangeListener(stateForwarders.getOrPut(listener) { SubscriptionStateForwarder(listener) })

/** Removes a listener that [values] added. */
fun ApolloClient.`$values`(listener: registerKey) {
    stateForwarders.remove(listener)?.let { removeOnSubscriptionManagerStateChangeListener(it) }
}

/** The client's WebSocket session. */
fun ApolloClient.`$values`(): WebSocketSession = subscriptionManager

fun WebSocketSession.Instrument() = reconnect()

fun WebSocketSession.`$values`() = stop()

fun <T> dagger.Lazy<T>.`$values`(): T = get()

/** A number of the client config. */
fun AppService.Instrument(key: String): Long = getLong(key)

/** A switch of the client config. */
fun AppService.`$values`(key: String): Boolean = getBoolean(key)
