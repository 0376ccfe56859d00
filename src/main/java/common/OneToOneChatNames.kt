package common

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The DM window's names (in common) for the types they stand for. */
typealias ErrorResponse = com.app.dream11.model.ErrorModel

/** The outcome of a block, unblock or follow that a screen asked for. */
interface UserActionResultCallback {
    fun onSuccess(message: String)
    fun onError(error: ErrorResponse)
    fun onConnectionStatusUpdate(status: MyConnectionStatus)
}

/** An event of the message request flow that the DM window sends to React Native, by its name. */
data class MessageRequestRevampWelcomeCTA(val name: String)

/** Sends the DM window's events to React Native (dropped while there is no React context). */
object ReactNativeEventEmitter {
    sealed class EventPayload {
        class MapPayload(val map: WritableMap) : EventPayload()
    }

    @JvmStatic
    fun emitEvent(event: MessageRequestRevampWelcomeCTA, payload: EventPayload) {
        val context = DreamApplication.getInstance()?.reactContext ?: return
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(event.name, (payload as? EventPayload.MapPayload)?.map)
    }

    /** The event, with a promise that React Native answers under the event's name (ReactCallbackRegistry). */
    @JvmStatic
    fun emitEventWithPromise(event: MessageRequestRevampWelcomeCTA, promise: Promise) {
        ReactCallbackRegistry.register(ReactCallbackKey(event.name), promise)
        emitEvent(event, EventPayload.MapPayload(Arguments.createMap()))
    }
}

/** The app's resources read by id. */
object ResourceUtils {
    @JvmStatic
    fun getInteger(id: Int): Int = DreamApplication.getInstance().resources.getInteger(id)
}

/** Ends a subscription that is still running. */
fun disposeSubscription(disposable: Disposable) {
    if (!disposable.isDisposed) disposable.dispose()
}

/** When a mute ends, as the DM window's notice shows it ("12 Dec, 09:30 PM"). */
fun getChatMuteEndTimeString(endTime: Long): String =
    SimpleDateFormat("dd MMM, hh:mm a", Locale.ENGLISH).format(Date(endTime))
