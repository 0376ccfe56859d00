package com.app.dream11.chat

import com.sendbird.android.handler.ConnectionHandler
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Turns the chat SDK's connection callbacks into a stream of ConnectionEvents for the chat
 * screens: a reconnect that succeeds or fails, and the connections the feature makes itself.
 */
class RxNetworkConnectionHandler : ConnectionHandler {
    private val subject = PublishSubject.create<ConnectionEvent>()

    fun getSubject(): Observable<ConnectionEvent> = subject

    fun emitEvent(event: ConnectionEvent) = subject.onNext(event)

    override fun onConnected(userId: String) {}

    override fun onDisconnected(userId: String) {}

    override fun onReconnectStarted() {}

    override fun onReconnectSucceeded() = emitEvent(ConnectionEvent.RECONNECTION_SUCCESS)

    override fun onReconnectFailed() = emitEvent(ConnectionEvent.CONNECTION_ERROR)
}
