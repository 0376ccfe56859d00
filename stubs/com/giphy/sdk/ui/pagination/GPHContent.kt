// Stand-in for the Giphy SDK's grid content (not served here): what a grid asks Giphy's server (the
// stand-in server's /giphy/search) for, a search of one media type, the emoji or the recents, with its
// content rating (which the stand-in's media all pass).
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType

class GPHContent private constructor(val kind: Kind, val query: String = "", val mediaType: MediaType? = null) {
    enum class Kind { SEARCH, EMOJI, RECENTS }

    fun rating(rating: RatingType): GPHContent = this

    companion object {
        @JvmStatic
        fun search(query: String, mediaType: MediaType) = GPHContent(Kind.SEARCH, query, mediaType)

        @JvmStatic
        fun emojis() = GPHContent(Kind.EMOJI, mediaType = MediaType.emoji)

        @JvmStatic
        fun recents() = GPHContent(Kind.RECENTS)
    }
}
