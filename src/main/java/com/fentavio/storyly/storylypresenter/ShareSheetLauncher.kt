/*
 * Builds a share sheet from the current item's sharing and story type, the theme and the event
 * callback. The type fields are null when there is no current item. A ShareStoryHandler sends the
 * user's choice back to the presenter, then the sheet is shown.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context
import common.ShareSheet

internal class ShareSheetLauncher(
    private val storyPresenter: StoryPresenter,
    private val context: Context?,
) : () -> Unit {
    override fun invoke() {
        val shareSheet = ShareSheet(
            shareType = storyPresenter.currentStoryItem()?.sharing,
            storyType = storyPresenter.currentStoryItem()?.storyType,
            context = context,
            storylyTheme = storyPresenter.storylyContext.storylyTheme(),
            eventCallback = storyPresenter.eventCallback
        ).apply {
            onShareStory = ShareStoryHandler(storyPresenter)
        }
        shareSheet.show()
    }
}
