package com.sendbird.android.message

import com.google.gson.JsonObject

/** What the server keeps of a message under review as it was first sent ("original_message_info"). */
class OriginalMessageInfo(private val json: JsonObject) {
    @JvmName("toJson\$sendbird_release")
    fun toJson(): JsonObject = json.deepCopy()

    override fun toString(): String = "OriginalMessageInfo($json)"
}
