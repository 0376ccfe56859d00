/* Stand-in for the stories SDK's story screen (not served; its core has no file): see the class comment below. */
package com.fentavio.storyly.storylypresenter

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.storylypresenter.share.StoryShareType
import com.fentavio.storyly.storylypresenter.storylylayer.TextLayerView
import common.LayerColor
import common.LayerConfig
import common.StorylyLayerItem
import common.TextLayer
import core.SafeFrame
import o.StoryGroupItem
import org.json.JSONObject

/**
 * Stand-in for the stories SDK's story screen (its core has no file in the tree): the stand-in
 * StorylyView's story dialog as the presenter its callbacks call (StoryPresenter). It shows the
 * opened group's stories one at a time with their text layers, moves to the next or previous story,
 * closes the dialog after the last, and its share button opens the share sheet (ShareSheetLauncher):
 * a story with a link ("share_url") lets it be copied or shared, its events go to the view's
 * listener. It plays no media and has no option sheet, hint or product screens: those members fail.
 */
internal class StoryScreen(
    context: Context,
    private val view: StorylyView,
    private val group: StorylyView.Group,
    private val dialog: Dialog,
) : StoryPresenter(context) {
    private var index = 0
    private val storyGroupItem = StoryGroupItem(group.json.optString("id"), group.title, false, false)
    private val layerConfig = LayerConfig(LayerConfig.Fonts { null }, LayerConfig.Styling(null))
    private val stories = group.json.optJSONArray("stories")
    val layers = FrameLayout(context)
    val shareButton = TextView(context).apply {
        text = "Share"
        setTextColor(Color.WHITE)
        setOnClickListener { ShareSheetLauncher(this@StoryScreen, context).invoke() }
    }

    init {
        addView(layers)
        addView(shareButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    private inner class Item(val json: JSONObject) : StoryItem {
        override var currentSeconds = 0L
        override var totalSeconds = 0L
        override val sharing: Set<StoryShareType>
            get() = if (json.has("share_url")) setOf(StoryShareType.CopyLink, StoryShareType.ShareLink) else emptySet()
        override val storyType: String = json.optString("type", "image")
    }

    private object OpenedGroup : StoryGroup

    /** Shows the story at [at] of the group with its text layers (storylylayer.TextLayerView), each at its place. */
    fun showStory(at: Int) {
        index = at
        layers.removeAllViews()
        val layerList = stories.optJSONObject(at).optJSONArray("layers")
        val metrics = resources.displayMetrics
        val frame = SafeFrame(Pair(metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat()), Pair(0f, 0f))
        for (i in 0 until (layerList?.length() ?: 0)) {
            val layer = layerList!!.optJSONObject(i)
            if (layer.optString("type") != "text") continue
            val style = TextLayer(layer.optString("text"), TEXT_SIZE, LINE_HEIGHT, LayerColor(Color.WHITE), LayerColor(Color.TRANSPARENT))
            val position = StorylyLayerItem.Position((layer.optDouble("x") * frame.width).toFloat(), (layer.optDouble("y") * frame.height).toFloat())
            val textLayer = TextLayerView(context, layerConfig, storyGroupItem)
            textLayer.bindLayerItem(StorylyLayerItem(style, position, 100f - position.x * 100f / frame.width, LINE_HEIGHT * 3))
            textLayer.updateLayout(frame)
            layers.addView(textLayer)
            textLayer.startAnimation()
        }
    }

    private fun notInStandIn(): Nothing =
        throw UnsupportedOperationException("the stand-in story screen plays no media and has no sheets but the share sheet")

    override val loadingView: LoadingView get() = notInStandIn()

    override fun onNextClick(isSystemClose: Boolean) = if (index + 1 < stories.length()) showStory(index + 1) else dismissStory()

    override fun onPreviousClick() = showStory(maxOf(index - 1, 0))

    override fun onItemCompleted() = onNextClick(false)

    override fun onItemSessionTimeUpdated(currentSessionTimeSeconds: Long?) = notInStandIn()

    override fun onSeek(seekTime: Long) = notInStandIn()

    override fun onControlsVisibilityToggle() {
        shareButton.visibility = if (shareButton.visibility == VISIBLE) INVISIBLE else VISIBLE
    }

    override fun onOverlayVisibilityChange(isVisible: Boolean) {
        shareButton.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    override fun onSwipeDownCancel() {
        translationY = 0f
    }

    override fun onSwipeDownMoveCallback(): (Float) -> Unit = { translationY = it }

    override fun onSwipeDownCompleteCallback(): (Boolean) -> Unit = { if (it) dismissStory() }

    override fun onSwipeUp(swipeUpData: Pair<AppCompatImageView, ActionClickHandler>) = notInStandIn()

    override fun shareStory(storyShareType: StoryShareType) {
        val link = stories.optJSONObject(index).optString("share_url")
        when (storyShareType) {
            StoryShareType.CopyLink -> (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("story", link))
            StoryShareType.ShareLink -> context.startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            StoryShareType.ShareScreenshot -> notInStandIn()
        }
    }

    override fun dismissStory() = dialog.dismiss()

    override fun currentStoryItem(): StoryItem = Item(stories.optJSONObject(index))

    override fun currentStoryGroup(): StoryGroup = OpenedGroup

    override val storylyTracker = Tracker { event, _, _ -> eventCallback(event) }

    override fun showFallbackAction() = notInStandIn()

    override fun optionsSheetHolder(): OptionsSheetHolder = notInStandIn()

    override fun storyPresenterHint(): Hint = notInStandIn()

    override fun storylyEvents(): Events = notInStandIn()

    override val storylyContext = object : StorylyContext {
        override fun storylyTheme() = com.google.android.material.R.style.Theme_Design_BottomSheetDialog
    }

    override val eventCallback: (AnalyticsEvent) -> Unit = { view.storylyListener?.onStoryEvent(view, it) }

    private companion object {
        /** The text size and line height of a text layer, in percent of the story's height. */
        const val TEXT_SIZE = 3f
        const val LINE_HEIGHT = 4f
    }
}
