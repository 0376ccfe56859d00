package com.app.dream11.chat.helpers

/**
 * What a batch of ChatData pushed by a channel is.
 */
enum class ChatEvent { MESSAGE_FILL }
