package com.sendbird.android.internal.log

/** The areas of the SDK that tagged log lines name. */
enum class PredefinedTag(val tag: String) {
    DB("DB"),
    MESSAGE_SYNC("MESSAGE_SYNC"),
    CHANNEL_SYNC("CHANNEL_SYNC");
}
