package common

import com.app.dream11.model.NewEvents

/**
 * Takes the analytics event of a tagged view (a view that carries an Ixtelin tag) when it is shown
 * or tapped; the chat presenters hand the event on to the social feature's tracking.
 */
fun interface TaggedViewEventHandler {
    fun onTaggedViewEvent(event: NewEvents)
}

/** The same handler, for GroupChatVM. */
typealias TaggedViewHandler = TaggedViewEventHandler
