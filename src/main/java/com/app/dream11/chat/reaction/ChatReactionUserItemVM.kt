/*
 * View model for one row of a reaction user list: it derives visibility flags and a reaction icon
 * once, at construction, and forwards row clicks to the handler.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import com.app.dream11.chat.getChatReactionMap
import com.app.dream11Pro.R

class ChatReactionUserItemVM(
    val userId : Int?,
    val userGuid : String?,
    val profilePicUrl : String?,
    val teamName : String?,
    val teamNameText: String,
    val name: String?,
    val isSelfUser: Boolean,
    reactionKey: String?,
    val reactionFeatureEnabled : Boolean,
    hasUserReacted : Boolean,
    handler: IChatReactionUserItemHandler?
) : BaseObservable() {
    val messageButtonClickHandler: () -> Unit = {
        handler?.onMessageCTAClicked(this)
    }
    val tapToRemoveClick: () -> Unit = {
        handler?.onTapToRemoveClicked(this)
    }
    /**
     * Profile taps on the user's own row are ignored.
     */
    val profileClick: () -> Unit = {
        if (!isSelfUser) handler?.onProfileClicked(userId)
    }

    val reactionKey = reactionKey
    /**
     * A null key gives no drawable; a key missing from getChatReactionMap falls back to the trophy
     * icon.
     */
    val reactionDrawable = reactionKey?.let {
        getChatReactionMap().get(it) ?: R.drawable.ic_chat_reaction_trophy
    }
    val reactionVisibility = !reactionKey.isNullOrBlank() && hasUserReacted
    val nameVisibility = !name.isNullOrBlank() && !isSelfUser
    val messageCTAVisibility = !isSelfUser && !hasUserReacted
    val tapToRemoveVisibility = isSelfUser && reactionFeatureEnabled
}
