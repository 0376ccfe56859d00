package com.app.dream11.chat.presenters

/** Whether a chat's other member started or stopped typing. */
enum class ActivityEvent {
    CHAT_TYPING_START,
    CHAT_TYPING_STOP
}

/** A typing change the chat window posts to its screen: who, and their picture. */
data class TypingEvent(val event: ActivityEvent, val userId: String, val profileUrl: String? = null)
