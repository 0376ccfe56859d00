// Stand-in for the Giphy SDK's grid content (not served here): what a grid asks Giphy's server for,
// a search of one media type, the emoji or the recents, with its content rating. With no server only
// its kind is read (a search's query, type and rating have nowhere to go).
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType

class GPHContent private constructor(val kind: Kind) {
    enum class Kind { SEARCH, EMOJI, RECENTS }

    fun rating(rating: RatingType): GPHContent = this

    companion object {
        @JvmStatic
        fun search(query: String, mediaType: MediaType) = GPHContent(Kind.SEARCH)

        @JvmStatic
        fun emojis() = GPHContent(Kind.EMOJI)

        @JvmStatic
        fun recents() = GPHContent(Kind.RECENTS)
    }
}
