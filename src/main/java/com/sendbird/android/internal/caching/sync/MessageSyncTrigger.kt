package com.sendbird.android.internal.caching.sync

/**
 * What started a message sync, carried by [MessageSyncParams].
 */
enum class MessageSyncTrigger
