/*
 * Holds one feature request with this device's like and its unsent vote, and turns it to and from
 * the JSON kept in the cache; setting a vote adjusts the count and marks the vote pending.
 */
package com.instabug.featuresrequest.models

import org.json.JSONObject

/** A feature request of the SDK's server, with this device's vote. */
class FeatureRequest(val id: Long, val title: String, val status: String, var votesCount: Int, val date: Long, var isLiked: Boolean) {
    /** The vote not yet sent to the server, or null. */
    var pendingVote: VoteState? = null
        private set

    enum class VoteState { USER_VOTED_UP, USER_UN_VOTED }

    fun setVoteState(state: VoteState) {
        val liked = state == VoteState.USER_VOTED_UP
        // The count moves only when the like changes: voting up a request already liked leaves 5
        // votes at 5, while un-voting a liked one takes 5 to 4.
        if (liked != isLiked) votesCount += if (liked) 1 else -1
        isLiked = liked
        pendingVote = state
    }

    fun toJson(): JSONObject = JSONObject().put("id", id).put("title", title).put("status", status)
        .put("votes", votesCount).put("date", date).put("liked", isLiked).put("voteState", pendingVote?.name)

    companion object {
        // A voteState that is absent, empty or "null" leaves pendingVote null.
        @JvmStatic
        fun fromJson(json: JSONObject) = FeatureRequest(json.getLong("id"), json.getString("title"), json.getString("status"),
            json.getInt("votes"), json.getLong("date"), json.getBoolean("liked"))
                .also { f -> json.optString("voteState").takeIf { it.isNotEmpty() && it != "null" }?.let { f.pendingVote = VoteState.valueOf(it) } }
    }
}
