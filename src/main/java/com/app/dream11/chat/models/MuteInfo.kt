package com.app.dream11.chat.models

/**
 * Whether the current user is muted in a channel, and for how long (times in milliseconds).
 */
data class MuteInfo(
    val isMuted: Boolean,
    val description: String?,
    val startAt: Long,
    val endAt: Long,
    val remainingDuration: Long,
)
