package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import common.RecommendedProfileCallback
import o.RecommendedProfileData

/**
 * The chat list's suggested people (its last row, while few chats are listed): the recommended
 * profiles shown for the chat tab, and a way to find contacts while they are not synced.
 */
class ChatListSuggestedPeopleVM(recommendedProfileCallback: RecommendedProfileCallback) : BaseObservable() {
    val recommendedProfileData = RecommendedProfileData(recommendedProfileCallback)
    val source = "chat_list"
    val chatListSize = ObservableField(0)
    val shouldShowFindContacts = ObservableBoolean(false)
}
