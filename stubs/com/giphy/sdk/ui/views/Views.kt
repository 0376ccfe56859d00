// Stand-in for the Giphy SDK's views (not served here; the GIFs come from Giphy's server, which can't
// be had): a grid that shows the media of the content it is given, one cell a media, and hands a
// tapped one to its callback. A search and the emoji come from the stand-in server's /giphy/search
// (at the backend's URL); the recents are the media the app picked.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.Images
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent
import okhttp3.HttpUrl.Companion.toHttpUrl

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
    private val cells = android.widget.GridLayout(context).also { addView(it) }
    private var shown: GPHContent? = null

    /** Cells show their media's title on the placeholder; the loading drawable and scroll callback go unused. */
    fun setGiphyLoadingProvider(provider: GiphyLoadingProvider) {
    }

    fun setSearchCallback(callback: GPHSearchGridCallback) {
    }

    fun setSpanCount(count: Int) {
        cells.columnCount = count
    }

    /** Shows the content's media: the recents at once, a search or the emoji once the server answers. */
    fun setContent(content: GPHContent) {
        shown = content
        if (content.kind == GPHContent.Kind.RECENTS) return show(content, Giphy.recents.media.map { it to it.id })
        val url = (common.ApiUrls.getBaseUrl() + "giphy/search").toHttpUrl().newBuilder()
            .addQueryParameter("q", content.query).addQueryParameter("type", content.mediaType?.name).build()
        Thread {
            val found = runCatching {
                okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { answer ->
                    val data = org.json.JSONObject(answer.body!!.string()).getJSONArray("data")
                    (0 until data.length()).map { data.getJSONObject(it) }.map { m ->
                        val original = m.getJSONObject("images").getJSONObject("original")
                        Media(m.getString("id"), MediaType.valueOf(m.getString("type")), Images(Image(original.getInt("height"),
                            original.getInt("width"), common.ApiUrls.getBaseUrl() + original.getString("url")))) to m.getString("title")
                    }
                }
            }.getOrDefault(emptyList())
            post { show(content, found) }
        }.start()
    }

    private fun show(content: GPHContent, media: List<Pair<Media, String>>) {
        if (shown !== content) return
        cells.removeAllViews()
        media.forEach { (item, title) ->
            cells.addView(android.widget.TextView(context).apply {
                text = title
                contentDescription = item.id
                setPadding(16, 16, 16, 16)
                setOnClickListener { callback?.didSelectMedia(item) }
            })
        }
        callback?.contentDidUpdate(media.size)
    }
}
