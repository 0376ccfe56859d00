@file:JvmName("ChatReactionOverlayViewKt")

package com.app.dream11.chat.reaction

import com.app.dream11.chat.models.ReactionViewPositionData
import reactions.ReactionItem

/** The chat window bindings' setters of the reaction overlay (o/OneToOneChatBindingImpl, o/GroupChatBinding). */
fun setChatReactionOverlayListener(view: ChatReactionOverlayView, listener: IChatReactionOverlayListener?) {
    view.overlayListener = listener
}

/** The reactions the picker offers. */
fun setAvailableReaction(view: ChatReactionOverlayView, reactions: List<ReactionItem>?) {
    view.availableReactions = reactions
}

/** A band above the messages (head to head, leaderboard) moves the picker down by the window's offset. */
fun setAvailableReaction(view: ChatReactionOverlayView, bandShown: Boolean?) {
    view.setAddVerticalOffset(bandShown == true)
}

/** Shows the picker at the long-pressed message, or hides it. */
fun showReactionView(view: ChatReactionOverlayView, position: ReactionViewPositionData?, show: Boolean) {
    if (show && position != null) {
        view.showReactions(position.motionEvent, position.alignment)
    } else {
        view.hideReaction(isListenerSet = false)
    }
}
