package com.sendbird.android.internal.message

/**
 * The kinds of message the server sends, by the type string of their objects (written from
 * MessageFactory and the copy's messages: "FILE" and "ADMM" as the serialized messages name them,
 * "MESG" for a user's text).
 */
enum class MessageType(val value: String) {
    USER_MESSAGE("MESG"),
    FILE_MESSAGE("FILE"),
    ADMIN_MESSAGE("ADMM");

    companion object {
        /** The kind a type string names, null for another string. */
        @JvmStatic
        fun from(value: String?): MessageType? = values().firstOrNull { it.value == value }
    }
}
