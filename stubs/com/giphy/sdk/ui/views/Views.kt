// Stand-in for the Giphy SDK's views (not served here; the GIFs come from Giphy's server, which can't
// be had): a grid that holds the content it is given and reports how many media it shows. With no
// server a search shows none; the recents are the media the app picked.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent

/**
 * A GIF's view: with no Giphy server a media id never loads, so the completion hears an error and
 * the view keeps its placeholder (on its Fresco hierarchy).
 */
class GifView(context: Context) : View(context) {
    val hierarchy: GenericDraweeHierarchy by lazy { GenericDraweeHierarchyBuilder(context.resources).build() }
    var mediaId: String? = null
        private set
    var isPlaying = false
        private set
    var isBackgroundVisible = true
        private set
    private var onPingbackGifLoadSuccess: (() -> Unit)? = null

    fun setMediaWithId(id: String, renditionType: RenditionType, placeholder: Drawable?, onCompletion: ((Media?, Throwable?) -> Unit)?) {
        mediaId = id
        hierarchy.setPlaceholderImage(placeholder)
        onCompletion?.invoke(null, IllegalStateException("No Giphy server: media $id can't be loaded"))
    }

    fun setOnPingbackGifLoadSuccess(listener: () -> Unit) {
        onPingbackGifLoadSuccess = listener
    }

    fun setBackgroundVisible(visible: Boolean) {
        isBackgroundVisible = visible
    }

    fun setScaleType(scaleType: ScalingUtils.ScaleType) {
        hierarchy.setActualImageScaleType(scaleType)
    }

    fun recycle() {
        mediaId = null
        isPlaying = false
    }

    fun play() {
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }
}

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
