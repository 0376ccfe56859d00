package com.fentavio.storyly.storylypresenter.share

/**
 * The share choice the share sheet (common.ShareSheet) hands to the story screen through
 * ShareStoryHandler: the story's link copied or shared, or a screenshot of the story shared.
 */
internal enum class StoryShareType {
    CopyLink,
    ShareLink,
    ShareScreenshot
}
