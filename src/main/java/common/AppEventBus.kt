package common

/** The app's event bus (shared.EventBus: greenrobot's default bus). */
typealias AppEventBus = shared.EventBus
