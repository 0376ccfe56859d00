package common

/** Marks a method that receives events of the bus: greenrobot EventBus's Subscribe. */
typealias EventSubscriber = org.greenrobot.eventbus.Subscribe
