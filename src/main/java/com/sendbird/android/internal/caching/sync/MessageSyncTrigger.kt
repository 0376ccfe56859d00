package com.sendbird.android.internal.caching.sync

/**
 * What started a message sync, carried by [MessageSyncParams]. Written from the params of the copy:
 * no caller of the copy names a trigger, so none is declared.
 */
enum class MessageSyncTrigger
