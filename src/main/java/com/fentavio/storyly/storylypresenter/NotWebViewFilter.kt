/*
 * A predicate that keeps only story item limits whose isHidden flag is false; the companion holds
 * a reusable instance.
 */
package com.fentavio.storyly.storylypresenter

import common.StoryItemLimit

internal class NotWebViewFilter : (StoryItemLimit) -> Boolean {
    override fun invoke(storyItemLimit: StoryItemLimit): Boolean {
        return !storyItemLimit.isHidden
    }

    companion object {
        val instance = NotWebViewFilter()
    }
}
