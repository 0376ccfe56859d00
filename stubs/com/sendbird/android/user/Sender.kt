// Stand-in for the Sendbird chat SDK's Sender (the SDK is not served): the user who sent a message.
package com.sendbird.android.user

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getStringOrDefault

class Sender(userId: String, nickname: String = "", profileUrl: String = "") : User(userId, nickname, profileUrl) {
    /** The sender that a message's "user" object names. */
    constructor(context: SendbirdContext, obj: JsonObject) : this(
        obj.getStringOrDefault("user_id", ""),
        obj.getStringOrDefault("nickname", ""),
        obj.getStringOrDefault("profile_url", ""),
    )

    companion object {
        /** The user as the sender of a message (the stand-in's senders carry no role in the channel). */
        @JvmName("toSender\$sendbird_release")
        fun toSender(user: User?, role: com.sendbird.android.channel.Role): Sender? =
            user?.let { Sender(it.userId, it.nickname, it.profileUrl) }
    }
}
