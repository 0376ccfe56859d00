package common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.storylypresenter.share.CopiedIconAnimation
import com.fentavio.storyly.storylypresenter.share.CopiedTextAnimation
import com.fentavio.storyly.storylypresenter.share.StoryShareType
import com.google.android.material.bottomsheet.BottomSheetDialog
import o.ShareBottomSheetBinding

/**
 * The stories SDK's share sheet, as ShareSheetLauncher and the
 * copy animations of storylypresenter/share call it: a bottom sheet (o/ShareBottomSheetBinding)
 * offering the share choices the story item allows ([shareType], null: all); a video story offers
 * no screenshot. A choice goes to [onShareStory] and, as a share, to [eventCallback]; a copied link
 * shows the copied icon and text before the sheet closes.
 */
internal class ShareSheet(
    shareType: Set<StoryShareType>?,
    storyType: String?,
    context: Context?,
    storylyTheme: Int,
    private val eventCallback: (AnalyticsEvent) -> Unit,
) {
    /** The context the sheet reads its texts from. */
    val config: Context = requireNotNull(context)

    var onShareStory: ((StoryShareType) -> Unit)? = null

    private val binding = ShareBottomSheetBinding.inflate(LayoutInflater.from(config))

    val dialog = BottomSheetDialog(config, storylyTheme).apply { setContentView(binding.root) }

    init {
        val offered = (shareType ?: StoryShareType.values().toSet()).filter {
            it != StoryShareType.ShareScreenshot || storyType != "video"
        }
        binding.copyLinkLayout.visibility = visibleIf(StoryShareType.CopyLink in offered)
        binding.shareLinkViaLayout.visibility = visibleIf(StoryShareType.ShareLink in offered)
        binding.shareScreenshotViaLayout.visibility = visibleIf(StoryShareType.ShareScreenshot in offered)
        binding.copyLinkLayout.setOnClickListener {
            share(StoryShareType.CopyLink)
            CopiedIconAnimation(binding.copyLinkImage, this, COPIED_DURATION).invoke()
            CopiedTextAnimation(binding.copyLinkText, this, COPIED_DURATION) { dialog.dismiss() }.invoke()
        }
        binding.shareLinkViaLayout.setOnClickListener {
            share(StoryShareType.ShareLink)
            dialog.dismiss()
        }
        binding.shareScreenshotViaLayout.setOnClickListener {
            share(StoryShareType.ShareScreenshot)
            dialog.dismiss()
        }
        binding.cancelText.setOnClickListener { dialog.dismiss() }
    }

    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

    private fun share(type: StoryShareType) {
        onShareStory?.invoke(type)
        eventCallback(AnalyticsEvent.StoryShared)
    }

    fun show() = dialog.show()

    companion object {
        private const val COPIED_DURATION = 600L

        /** Fades [view] in over [duration] ms, then runs [onEnd]. */
        fun animateView(view: View, duration: Long, onEnd: (() -> Unit)?) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(duration).withEndAction { onEnd?.invoke() }.start()
        }
    }
}
