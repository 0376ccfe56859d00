// Stand-in for the Giphy SDK's grid content (not served here): what a grid asks Giphy's server for,
// a search of one media type, the emoji or the recents, with its content rating.
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType

class GPHContent private constructor(val kind: Kind, val query: String, val mediaType: MediaType?) {
    enum class Kind { SEARCH, EMOJI, RECENTS }

    var rating: RatingType = RatingType.g
        private set

    fun rating(rating: RatingType): GPHContent {
        this.rating = rating
        return this
    }

    companion object {
        @JvmStatic
        fun search(query: String, mediaType: MediaType) = GPHContent(Kind.SEARCH, query, mediaType)

        @JvmStatic
        fun emojis() = GPHContent(Kind.EMOJI, "", null)

        @JvmStatic
        fun recents() = GPHContent(Kind.RECENTS, "", null)
    }
}
