package com.instabug.library.core.eventbus.coreeventbus

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Consumer

/** Hands the SDK's core events to their subscribers, in the order they subscribed. */
object IBGCoreEventSubscriber {
    private val subscribers = CopyOnWriteArrayList<Consumer<IBGSdkCoreEvent>>()

    /** The subscriber hears each event posted until the returned subscription is disposed. */
    @JvmStatic
    fun subscribe(subscriber: Consumer<IBGSdkCoreEvent>): IBGDisposable {
        subscribers.add(subscriber)
        return IBGDisposable { subscribers.remove(subscriber) }
    }

    internal fun deliver(event: IBGSdkCoreEvent) {
        subscribers.forEach { it.accept(event) }
    }
}
