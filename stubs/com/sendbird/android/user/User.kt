// Stand-in for the Sendbird chat SDK's User (the SDK is not served): the members the app calls.
package com.sendbird.android.user

open class User(
    val userId: String,
    var nickname: String = "",
    var profileUrl: String = "",
    val metaData: MutableMap<String, String> = mutableMapOf(),
) {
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
