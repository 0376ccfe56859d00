package common

import com.app.dream11.model.NewEvents

/** An event of a screen: named after its type, with the screen's name as its "screenName". */
class ScreenEvent(screenName: ScreenName, eventType: EventType) : NewEvents(eventType.name) {
    init {
        addProperty("screenName", screenName.value)
    }
}
