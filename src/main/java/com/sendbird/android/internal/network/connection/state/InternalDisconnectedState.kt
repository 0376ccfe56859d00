/*
 * Connection state for a socket that closed without a logout, with an optional cause kept for
 * reporting. Entering it asks the context to close the socket. An explicit reconnect, a return to
 * the foreground, or restored network when network-aware reconnection is enabled each move it to
 * ReconnectingState. An explicit disconnectWebSocket moves it to ExternalDisconnectedState
 * instead, where none of these three events is overridden.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass

/**
 * This class represents [SocketConnectionState] used after the connection was closed without a logout.
 *
 * @param reconnectBypass If set, the state moves to [ReconnectingState] as soon as it is dispatched.
 * @see SocketConnectionState
 */
internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null,
) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)
        // With no bypass, the state waits for a connect, reconnect, foreground or network event.
        // With one, its two flags go straight into the new ReconnectingState.
        reconnectBypass?.let {
            context.changeState(
                ReconnectingState(it.lazyCallNotAllowed, it.shouldCallReconnectEvent),
            )
        }
    }

    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        context.changeState(ConnectingState(handler, isExternalRequest = true))
    }

    override fun disconnect(
        context: ConnectionManagerContext,
        logoutReason: LogoutReason,
        handler: DisconnectHandler?,
    ) {
        Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        context.changeState(LogoutState(logoutReason))
        // The state change to LogoutState is requested before the handler is queued, so the logout
        // is under way when the caller is notified.
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        // Marking the closure as requested means a later non-forced reconnect is ignored until an
        // explicit connect.
        context.changeState(ExternalDisconnectedState)
        context.runHandler { handler?.onDisconnected() }
    }

    override fun reconnect(context: ConnectionManagerContext, force: Boolean) {
        super.reconnect(context, force)
        // Unlike ExternalDisconnectedState, force is not checked here, so even a non-forced
        // reconnect starts reconnecting.
        context.changeState(ReconnectingState(false))
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
        context.changeState(ReconnectingState(false))
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, isConnected: Boolean) {
        super.onNetworkConnected(context, isConnected)
        // A lost-network notice (isConnected false) leaves the state unchanged.
        if (isConnected) {
            if (context.isNetworkAwarenessReconnection()) {
                context.changeState(ReconnectingState(true))
            }
        }
    }

    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }
}
