/*
 * Builds analytics events for a component and dispatches them to the in-house tracker inside a
 * TaskRunner task. All three public entry points skip null or empty component names and funnel
 * into sendEvent. trackOnce also needs a listener that allows tracking, then clears canTrack so
 * later calls do nothing.
 */
package o

import app.TaskRunner
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

class MenuRes {
    private var listener: ShouldTrackEventListener? = null
    /**
     * Once cleared by trackOnce, nothing in this class sets it back, so trackOnce sends at most
     * once per instance.
     */
    private var canTrack = true
    private val eventDispatcher = EventDispatcher()

    interface ShouldTrackEventListener {
        fun shouldTrack(): Boolean
    }

    fun setShouldTrackEventListener(shouldTrackEventListener: ShouldTrackEventListener) {
        listener = shouldTrackEventListener
    }

    // Sends the event only once, and only while the listener allows tracking
    fun trackOnce(componentName: String?, loadInstanceId: String?, source: String?, eventName: String) {
        if (!canTrack) return
        // With no listener set, nothing is sent and canTrack stays true, so a later call can still
        // send.
        if (listener != null && listener!!.shouldTrack()) {
            if (!componentName.isNullOrEmpty()) {
                sendEvent(componentName, loadInstanceId, source, eventName)
                canTrack = false
            }
        }
    }

    fun trackComponent(componentName: String?, loadInstanceId: String?, source: String?) {
        if (!componentName.isNullOrEmpty()) {
            // The empty name makes sendEvent use the ComponentLoaded event.
            sendEvent(componentName, loadInstanceId, source, "")
        }
    }

    /**
     * A null eventName goes to NewEvents unchanged, because only an empty string triggers the
     * fallback.
     */
    fun trackEvent(componentName: String?, loadInstanceId: String?, source: String?, eventName: String?) {
        if (!componentName.isNullOrEmpty()) {
            sendEvent(componentName, loadInstanceId, source, eventName)
        }
    }

    private fun sendEvent(componentName: String?, loadInstanceId: String?, source: String?, eventName: String?) {
        TaskRunner.execute {
            var events: NewEvents
            // An empty event name falls back to the generic component-loaded event
            if (eventName != null && eventName.isEmpty()) {
                events = NewEvents("ComponentLoaded", EventCategory.UNKNOWN)
            } else {
                events = NewEvents(eventName, EventCategory.UNKNOWN)
            }
            // The !! relies on every caller having already rejected null names.
            if (componentName!!.isNotEmpty()) {
                events.addProperty("componentName", componentName)
            }
            // Epoch milliseconds, read when the task runs.
            events.addProperty("timeStamp", System.currentTimeMillis().toString())
            if (!loadInstanceId.isNullOrEmpty()) {
                events.addProperty("loadInstanceId", loadInstanceId)
            }
            if (!source.isNullOrEmpty()) {
                events.addProperty("previousScreenName", source)
            }
            eventDispatcher.dispatch(events, EventTracker.IN_HOUSE)
        }
    }
}
