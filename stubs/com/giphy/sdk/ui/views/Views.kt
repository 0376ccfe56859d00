// Stand-in for the Giphy SDK's views (not served here; the GIFs come from Giphy's server, which can't
// be had): a grid that holds the content it is given and reports how many media it shows. With no
// server a search shows none; the recents are the media the app picked.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent

class GifView(context: Context) : View(context)

interface GPHGridCallback {
    fun contentDidUpdate(count: Int)
    fun didSelectMedia(media: Media)
}

interface GPHSearchGridCallback {
    fun didLongPressCell(cell: GifView)
    fun didScroll(dx: Int, newState: Int)
    fun didTapUsername(username: String)
}

class GiphyGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var callback: GPHGridCallback? = null
    var content: GPHContent? = null
        private set
    var spanCount = 2
        private set
    private var loadingProvider: GiphyLoadingProvider? = null
    private var searchCallback: GPHSearchGridCallback? = null

    fun setGiphyLoadingProvider(provider: GiphyLoadingProvider) {
        loadingProvider = provider
    }

    fun setSearchCallback(callback: GPHSearchGridCallback) {
        searchCallback = callback
    }

    fun setSpanCount(count: Int) {
        spanCount = count
    }

    fun setContent(content: GPHContent) {
        this.content = content
        callback?.contentDidUpdate(if (content.kind == GPHContent.Kind.RECENTS) Giphy.recents.count else 0)
    }
}
