/*
 * Connection state entered after the socket was closed on request through disconnectWebSocket;
 * entering it asks the context to close the socket. It moves on through connect to an external
 * ConnectingState, through disconnect to LogoutState, or through a forced reconnect to
 * ReconnectingState.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason

/**
 * This class represents [SocketConnectionState] used after the web socket was closed by [disconnectWebSocket].
 *
 * @see SocketConnectionState
 */
internal object ExternalDisconnectedState : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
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
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        // The socket is already closed here, so the state stays unchanged and the caller is only
        // told that disconnecting finished.
        context.runHandler { handler?.onDisconnected() }
    }

    override fun reconnect(context: ConnectionManagerContext, force: Boolean) {
        super.reconnect(context, force)
        // A non-forced reconnect is ignored, so the socket stays closed until an explicit connect
        // or a forced reconnect.
        if (force) {
            context.changeState(ReconnectingState(false))
        }
    }
}
