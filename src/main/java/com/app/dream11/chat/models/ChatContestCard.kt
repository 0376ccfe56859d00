/*
 * Gson maps the JSON key "match" onto the single match field.
 */
package com.app.dream11.chat.models

import com.google.gson.annotations.SerializedName

data class ChatContestCard(
    @SerializedName("match")
    val match: ChatContestCardMatch
)
