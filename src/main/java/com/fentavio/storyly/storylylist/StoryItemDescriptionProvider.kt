/*
 * Builds a description string for a story group item view from its pinned state, its 1-based
 * position among the adapter's items, the item count, its title and a localized seen or unseen
 * word. Other views, or views with no item, give an empty string.
 */
package com.fentavio.storyly.storylylist

import android.view.View
import shared.R
import shared.localizedString

internal class StoryItemDescriptionProvider(
    private val owner: StorylyListRecyclerView.StoryGroupAdapter
) : (View) -> String {
    override fun invoke(view: View): String = (view as? StoryGroupItemView)
        ?.storyGroupItem()
        ?.let { item ->
            val position = owner.items().indexOfFirst { item.id == it?.id }

            // The position comes from matching ids; if none matches, indexOfFirst returns -1 and
            // the text shows 0.
            owner.outer.translator.getText(
                if (item.isPinned) {
                    R.string.st_desc_story_group_pinned
                } else {
                    R.string.st_desc_story_group_unpinned
                },
                position + 1,
                owner.items().size,
                item.title,
                owner.outer.translator.localizedString(
                    if (item.isSeen) R.string.st_desc_seen else R.string.st_desc_unseen,
                    2
                )
            )
        }.orEmpty()
}
