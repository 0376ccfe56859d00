/*
 * Routes the share type chosen in a share sheet to the presenter's shareStory.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.storylypresenter.share.StoryShareType

internal class ShareStoryHandler(private val storyPresenter: StoryPresenter) : (StoryShareType) -> Unit {
    override fun invoke(storyShareType: StoryShareType) = storyPresenter.shareStory(storyShareType)
}
