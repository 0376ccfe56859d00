// Stand-in for the Giphy SDK (not served here; its GIF search is Giphy's server, which can't be had):
// the grid's content types, its loading placeholder, and the recently picked media that the app keeps.
package com.giphy.sdk.ui

import android.graphics.drawable.Drawable
import com.giphy.sdk.core.models.Media

enum class GPHContentType { recents, gif, sticker, emoji, text }

interface GiphyLoadingProvider {
    fun getLoadingDrawable(rows: Int): Drawable
}

object Giphy {
    val recents = Recents()

    /** The key is for Giphy's server, which can't be had: nothing keeps it. */
    fun configure(context: android.content.Context, apiKey: String, verificationMode: Boolean = false) {
    }

    /** The media picked last, newest first, each once. */
    class Recents {
        private val items = ArrayList<Media>()

        val count: Int
            get() = items.size

        val media: List<Media>
            get() = ArrayList(items)

        fun add(media: Media) {
            items.removeAll { it.id == media.id }
            items.add(0, media)
        }
    }
}
