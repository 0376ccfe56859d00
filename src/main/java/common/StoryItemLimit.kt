package common

/**
 * A limit of the stories SDK's story list, which the presenter leaves out while hidden
 * (NotWebViewFilter).
 */
class StoryItemLimit(val isHidden: Boolean)
