// Stand-in for the Sendbird chat SDK's User (the SDK is not served): the members the app calls.
package com.sendbird.android.user

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getStringOrDefault

open class User(
    val userId: String,
    var nickname: String = "",
    var profileUrl: String = "",
    val metaData: MutableMap<String, String> = mutableMapOf(),
) {
    /** The user that a server object names ("user_id", "nickname", "profile_url"). */
    constructor(context: SendbirdContext, obj: JsonObject) : this(
        obj.getStringOrDefault("user_id", ""),
        obj.getStringOrDefault("nickname", ""),
        obj.getStringOrDefault("profile_url", ""),
    )

    /** The encrypted profile data the app keeps on the user. */
    internal var encryptedMetaData: String = ""

    fun getUserMetaData(): String = encryptedMetaData

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): User? =
            com.sendbird.android.SendbirdChat.deserialize(data)?.let { fromJson(it) }

        internal fun fromJson(json: org.json.JSONObject): User? =
            json.optString("user_id").takeIf { it.isNotEmpty() }?.let {
                User(it, json.optString("nickname"), json.optString("profile_url"))
            }
    }
}
