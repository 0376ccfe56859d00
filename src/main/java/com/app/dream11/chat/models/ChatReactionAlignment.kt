package com.app.dream11.chat.models

/** Where the reaction picker stands over a long-pressed message: over an own message, a friend's or a centred one. */
enum class ChatReactionAlignment {
    LEFT,
    RIGHT,
    CENTER
}
