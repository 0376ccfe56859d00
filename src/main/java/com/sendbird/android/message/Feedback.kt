/*
 * Holds a feedback id, rating and optional comment, built from a JSON object and written back to
 * one.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

public data class Feedback(
    val id: Long,
    val rating: FeedbackRating,
    val comment: String?
) {
    internal companion object {
        fun create(obj: JsonObject): Feedback? {
            // Returns null when id or rating is missing, or when FeedbackRating.from does not
            // recognise the rating string; a missing comment just stays null.
            return Feedback(
                id = obj.getLongOrNull("id")?.toLong() ?: return null,
                rating = FeedbackRating.from(obj.getStringOrNull("rating") ?: return null)
                    ?: return null,
                comment = obj.getStringOrNull("comment")
            )
        }
    }

    internal fun toJson() = JsonObject().apply {
        addProperty("id", id)
        addProperty("rating", rating.value)
        addIfNonNull("comment", comment)
    }
}
