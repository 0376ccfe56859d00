package shared

import com.fentavio.storyly.storylylist.StorylyListRecyclerView

/**
 * A text of the story bar without format arguments; [defaults] is the default-argument mask its
 * caller passes (2: the arguments left out).
 */
fun StorylyListRecyclerView.Translator.localizedString(id: Int, defaults: Int): String = getText(id)
