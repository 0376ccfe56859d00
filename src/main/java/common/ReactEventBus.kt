package common

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/** The name of an event sent to JS. */
class ReactEventName(val name: String)

/** Sends events to JS through the device event emitter of the app's React context. */
object ReactEventBus {
    sealed class Payload {
        /** A map that JS receives as the event's data. */
        class MapPayload(private val map: WritableMap = Arguments.createMap()) : Payload() {
            fun getMap(): WritableMap = map
        }
    }

    /** Dropped while the app has no React context. */
    @JvmStatic
    fun emit(name: ReactEventName, payload: Payload) {
        DreamApplication.getInstance()?.getReactContext()?.let { sendReactEvent(it, name.name, payload) }
    }
}

/** Sends the event to JS; dropped while the context's React instance is not running. */
fun sendReactEvent(context: ReactContext, name: String, payload: ReactEventBus.Payload, enableLogging: Boolean = true) {
    if (!context.hasActiveReactInstance()) return
    if (enableLogging) AppLogger.log("RN event $name")
    val data = (payload as ReactEventBus.Payload.MapPayload).getMap()
    context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(name, data)
}
