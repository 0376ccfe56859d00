package com.app.dream11.chat.reaction

/** Taps on a row of who reacted to a message: their profile, the message button, your own "tap to remove". */
interface IChatReactionUserItemHandler {
    fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM)
    fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM)
    fun onProfileClicked(id: Int?)
}
