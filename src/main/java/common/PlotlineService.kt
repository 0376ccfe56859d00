/*
 * Forwards analytics events to the React Native layer under the PLOTLINE_EVENT name for the
 * JavaScript side to handle. The other tracker hooks (properties, authentication, user updates,
 * reset) do nothing, and getResult emits nothing. trackEvent packs the event name and property
 * map, converts them, and emits them through the application's current React context.
 */
package common

import android.app.Application
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import app.UserState
import io.reactivex.Observable
import o.BaseTracker as AnalyticsService
import o.ReactEvents as BridgeData

/**
 * Plotline service to register any user events/ interactions.
 */
public class PlotlineService(application: Application, uiListener: UiListener, device: DeviceInfo, appService: AppService) : AnalyticsService(application, uiListener, device) {

    public override fun <T> getResult(): Observable<T> {
        // Completes at once with no items, so subscribers never receive a result from this
        // tracker.
        return Observable.empty()
    }

    public override fun setProperty(key: AppConstants.EventKeys?, value: Any?) {

    }

    public override fun getProperty(key: AppConstants.EventKeys?): Any {
        // Returns the same constant for every key, since setProperty stores nothing.
        return ""
    }

    public override fun onAuthenticated(response: AuthResponse?) {
    }

    public override fun trackEvent(events: NewEvents?): Boolean {
        if (events != null) {
            events.eventName
        }
        if (events != null) {
            events.propertiesMap
        }

        // send to Plotline
        val eventMap = HashMap<String, Any?>()
        // The payload nests the event's property map under eventProperties beside its name.
        eventMap.put("eventName", events?.eventName)
        eventMap.put("eventProperties", events?.propertiesMap as HashMap<*, *>)

        val reactContext = DreamApplication.getInstance().reactContext
        ReactEventEmitter.emit(reactContext, "PLOTLINE_EVENT", BridgeData.Payload.Data(MapConverter.convert(eventMap)), true)
        // Reports success once emit returns, without any reply from the JavaScript side.
        return true
    }

    public fun reset() {
    }

    public override fun updateUser(userState: UserState) {
    }
}
