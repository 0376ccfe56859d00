package com.app.dream11.chat.gif

import com.giphy.sdk.core.models.Media

/** Hears the gif sheet: the picked media, each search's result count, and the chosen media type. */
interface IGifBottomSheetListener {
    fun onItemSelect(media: Media)

    fun onMediaSearch(mediaType: String, searchType: String, searchKeyword: String, count: Int)

    fun onMediaTypeSelected(mediaType: String)
}
