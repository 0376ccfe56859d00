package com.sendbird.android.internal.message

/**
 * The kinds of message the server sends, by the type string of their objects: "FILE",
 * "ADMM" and "MESG" for a user's text.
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
