package common

/** The Giphy grid's content as the gif sheet's presenter asks for it: a search, the emoji, the recents. */
typealias GiphyContent = com.giphy.sdk.ui.pagination.GPHContent
