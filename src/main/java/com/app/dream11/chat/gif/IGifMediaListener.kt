package com.app.dream11.chat.gif

/**
 * Told when a GIF message's media has loaded (with no error) or failed to load (with the error),
 * with the media's id.
 */
interface IGifMediaListener {
    fun onMediaResponse(mediaId: String, e: Throwable?)
}
