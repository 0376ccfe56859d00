package com.fentavio.storyly.storylypresenter.share

/**
 * The share choice the share sheet hands to the story screen, named only as a type by
 * ShareStoryHandler (the stories SDK's share sheet has no file).
 */
internal interface StoryShareType
