package common

/** The app's event bus: greenrobot EventBus (getDefault is the bus the screens share). */
typealias EventBusProvider = org.greenrobot.eventbus.EventBus
