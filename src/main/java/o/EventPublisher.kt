/*
 * Declares how events reach the trackers and how screen and app metadata are read. trackEvent
 * takes its trackers as varargs, and the other track calls take them as a nullable list. Every
 * track call takes a nullable GameConfig. The remaining members get and set screen names, give app
 * metadata and the event data holder, and fire a trigger by type name.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents

/**
 * Publishes the app's events with its global properties to the trackers (MelvofenEventLogger,
 * which common.AppServicesImpl makes and hands its events to).
 */
interface EventPublisher {
    fun trackEvent(event: NewEvents, game: GameConfig?, vararg eventTypeList: EventTracker)

    /**
     * The list's type allows null; what a null list does is left to the implementation.
     */
    fun trackEventList(event: NewEvents, game: GameConfig?, list: List<EventTracker>?)

    fun trackTrackable(trackable: Trackable, game: GameConfig?, list: List<EventTracker>?)

    fun trackTrackableWithMigration(trackable: Trackable, game: GameConfig?, list: List<EventTracker>?)

    fun trackCodeGenEvent(event: NewEvents, game: GameConfig?, list: List<EventTracker>?)

    fun getPlatformActiveScreenName(): String

    fun trigger(triggerType: String)

    fun getAppsFlyerMetaData(): String

    fun getEventDataHolder(): EventDataHolder

    fun setScreenName(screenName: String)

    fun getScreenName(): String

    fun getAppVersionCode(): Int

    fun setActiveScreenName(activeScreenName: String)
}
