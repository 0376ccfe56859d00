package com.app.dream11.chat.models

/**
 * Where a batch of messages goes in the chat window's list: the first page (replacing what is
 * there), above the loaded messages (older ones) or below them (newer ones and live messages).
 */
enum class ListDirection {
    INITIAL,
    TOP,
    BOTTOM
}
