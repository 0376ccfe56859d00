package com.instabug.library.core.eventbus.coreeventbus

/** Posts the SDK's core events to their subscribers. */
object IBGCoreEventPublisher {
    @JvmStatic
    fun post(event: IBGSdkCoreEvent) {
        IBGCoreEventSubscriber.deliver(event)
    }
}
