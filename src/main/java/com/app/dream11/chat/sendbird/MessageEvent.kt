package com.app.dream11.chat.sendbird

/**
 * Where a sent message is: shown as pending, accepted by the server, or failed.
 */
enum class MessageEvent { PENDING, MESSAGE_SENT, ERROR }
