// Stand-in for the Giphy SDK's views (not served here; the GIFs come from Giphy's server, which can't
// be had): a grid that reports how many media the content it is given shows. With no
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
 * the view keeps its placeholder (on its Fresco hierarchy); with nothing loaded, playing, pausing,
 * recycling and the background change nothing.
 */
class GifView(context: Context) : View(context) {
    val hierarchy: GenericDraweeHierarchy by lazy { GenericDraweeHierarchyBuilder(context.resources).build() }

    fun setMediaWithId(id: String, renditionType: RenditionType, placeholder: Drawable?, onCompletion: ((Media?, Throwable?) -> Unit)?) {
        hierarchy.setPlaceholderImage(placeholder)
        onCompletion?.invoke(null, IllegalStateException("No Giphy server: media $id can't be loaded"))
    }

    fun setOnPingbackGifLoadSuccess(listener: () -> Unit) {
    }

    fun setBackgroundVisible(visible: Boolean) {
    }

    fun setScaleType(scaleType: ScalingUtils.ScaleType) {
        hierarchy.setActualImageScaleType(scaleType)
    }

    fun recycle() {
    }

    fun play() {
    }

    fun pause() {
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

    /** With no media to show, the loading placeholder, the search callback and the span count go unused. */
    fun setGiphyLoadingProvider(provider: GiphyLoadingProvider) {
    }

    fun setSearchCallback(callback: GPHSearchGridCallback) {
    }

    fun setSpanCount(count: Int) {
    }

    fun setContent(content: GPHContent) {
        callback?.contentDidUpdate(if (content.kind == GPHContent.Kind.RECENTS) Giphy.recents.count else 0)
    }
}
