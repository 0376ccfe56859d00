package com.sendbird.android.message

/** Which replies a message query brings, by the value the server reads. */
enum class ReplyType(val value: String) {
    NONE("none"),
    ALL("all"),
    ONLY_REPLY_TO_CHANNEL("only_reply_to_channel"),
}
